/*
 * Lists the interaction types, each tied to an integer code. parse maps the lowercase wire names
 * to constants, with "randend" giving randEnd, and maps anything else, including null, to none.
 * toString maps codes 0 through 9 back to names and gives "none" for every other code, while
 * toZhString gives the Chinese labels. parse(toString()) returns the same constant for choice
 * through share and for vote, and none is returned for homework, homework_tiku and discuss.
 */
package com.brasavia.classroom.common.clsconnect.bean;

public enum QuestionTypeBean {

    /*选择*/
    choice(0),

    /*判断*/
    judge(1),

    /*主观*/
    subject(2),

    /*填空*/
    blankfilling(3),

    /*H5*/
    h5(4),

    /*随机*/
    rand(5),

    /*抢答*/
    quick(6),

    /*分享图片*/
    share(7),

    /*随机结果*/
    randEnd(8),

    /*投票*/
    vote(9),

    /*题库*/
    homework_tiku(10),

    /*作业*/
    homework(11),

    /*讨论*/
    discuss(12),

    /*未定义*/
    none(-1);

    /**
     * Drives both toString and toZhString.
     */
    private int nCode;

    QuestionTypeBean(int _nCode) {
        this.nCode = _nCode;
    }

    public static QuestionTypeBean parse(String code) {
        // Comparisons start from the literal, so a null code falls through to none without
        // throwing.
        if ("choice".equals(code)) {
            return choice;
        } else if ("judge".equals(code)) {
            return judge;
        } else if ("subject".equals(code)) {
            return subject;
        } else if ("blankfilling".equals(code)) {
            return blankfilling;
        } else if ("h5".equals(code)) {
            return h5;
        } else if ("rand".equals(code)) {
            return rand;
        } else if ("randend".equals(code)) {
            return randEnd;
        } else if ("quick".equals(code)) {
            return quick;
        } else if ("share".equals(code)) {
            return share;
        } else if ("vote".equals(code)) {
            return vote;
        } else if ("homework".equals(code)) {
            return homework;
        } else if ("homework_tiku".equals(code)) {
            return homework_tiku;
        } else if ("discuss".equals(code)) {
            return discuss;
        } else {
            return none;
        }
    }

    @Override
    public String toString() {
        switch (nCode) {
            case 0:
                return "choice";
            case 1:
                return "judge";
            case 2:
                return "subject";
            case 3:
                return "blankfilling";
            case 4:
                return "h5";
            case 5:
                return "rand";
            case 6:
                return "quick";
            case 7:
                return "share";
            case 8:
                // This capital-E spelling is not one that parse matches; parse expects "randend".
                return "randEnd";
            case 9:
                return "vote";
            default:
                return "none";
        }
    }

    public String toZhString() {
        switch (nCode) {
            case 0:
                return "选择题";
            case 1:
                return "判断题";
            case 2:
                return "主观题";
            case 3:
                return "填空题";
            case 4:
                return "H5互动";
            case 5:
            // Random roll call and its result share one label; homework (11) and none fall to the
            // unknown label.
            case 8:
                return "随机点名";
            case 6:
                return "抢答";
            case 7:
                return "分享";
            case 9:
                return "投票";
            case 10:
                return "题库";
            case 12:
                return "讨论";
            default:
                return "未知题型";
        }
    }
}
