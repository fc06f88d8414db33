package com.brasavia.pptAssistant.microlesson.record.fragment

/**
 * Must stay distinct from the other request codes this fragment handles so their results are not
 * confused.
 */
private const val REQUEST_CODE_PPT = 3
