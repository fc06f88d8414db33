package com.brasavia.pptAssistant.utils.schoolconfig.bean

/**
 * 老师关联的班级实体，以 JSON 形式按用户 id 存在 SharedPreferences("CLASS_ENTITY") 中，
 * 由 SchoolConfigHelper.getClassEntity() 读出。目前调用方只用到它的类型。
 */
class LeaderClassEntity
