package com.brasavia.pptAssistant.main.haveclass.function

//连接成功页面列表模型
class FunctionSelectBean(var itemName: String, var itemIconId: Int, var itemSmallName: String)
