/*
 * Fills the ${token}, ${userid}, ${schoolid}, ${username} and ${realname} placeholders with the
 * current account values from MkBaseManager, one replace per placeholder.
 */
@file:JvmName("MKWebConfigKt")

package com.drabelia.mkwebview.model

import com.drabelia.mkbase.MkBaseManager

fun String.replaceUserParameter() =
    replace("", "")
        .replace("\${token}", MkBaseManager.mkAccount.token)
        .replace("\${userid}", MkBaseManager.mkAccount.userId)
        .replace("\${schoolid}", MkBaseManager.mkAccount.schoolId)
        .replace("\${username}", MkBaseManager.mkAccount.userName)
        .replace("\${realname}", MkBaseManager.mkAccount.realName)
