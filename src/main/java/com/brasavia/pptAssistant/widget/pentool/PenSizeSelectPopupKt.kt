package com.brasavia.pptAssistant.widget.pentool
