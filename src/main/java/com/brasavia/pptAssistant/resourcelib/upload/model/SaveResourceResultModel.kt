/*
 * Result of a resource save: a name and an id, both empty by default.
 */
package com.brasavia.pptAssistant.resourcelib.upload.model

class SaveResourceResultModel {
    var name: String = ""
    var id: String = ""
}
