package com.drabelia.c30Online.screen.bean;

/**
 * A message received over the screen-casting link (MQTT or socket), parsed with Gson by
 * ScreenManager.parseReceiver: either a bare {"type": ...} or an envelope with an action whose
 * actionType says what happened.
 */
public class ScreenMsgEntity {
    private String type;
    private Action action;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public static class Action {
        private String actionType;

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }
    }
}
