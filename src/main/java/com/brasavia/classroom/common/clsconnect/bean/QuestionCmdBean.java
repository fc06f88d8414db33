/*
 * Holds one classroom interaction command decoded from JSON: the question list, pictures,
 * grouping, question type and H5 fields, plus submit state that callers set later. parseNewCmd
 * builds an instance from a JSONObject, choosing key names through ClassRoomUtils.isOldVersion
 * (workid/workname/questions/order/options versus topicid/topicname/ques/sort/opt). It delegates
 * to parseQuestions, parsePicUrls and parseRandResult. indexOfGroupList and getSelectGroupImage
 * use grouplist and groupImages together with the current user id and groupIndex to pick the
 * user's group and its pictures. The Gson annotations let the same fields also be filled from
 * either key spelling.
 */
package com.brasavia.classroom.common.clsconnect.bean;

import android.text.TextUtils;

import com.brasavia.classroom.interaction.model.AnswerViewInfo;
import com.brasavia.classroom.interaction.model.GroupResponse;
import com.brasavia.classroom.interaction.model.OptionExt;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.google.gson.annotations.SerializedName;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionCmdBean {

    public static final String QUESTION_CMD_INFO = "question_cmd_info";
    //学校id
    public String schoolId;
    /**
     * With Gson, reading accepts either "workid" or "topicid", and writing uses "workid".
     */
    @SerializedName(value = "workid", alternate = "topicid")
    private String topicid;
    @SerializedName(value = "workname", alternate = "topicname")
    private String topicname;
    /* ----公用参数---- */
    public String sortid;// 命令ID
    public String senderid;// 发布人ID
    private List<GroupResponse.GrouplistBean> grouplist; // 需要分的组
    public List<GroupResponse.GroupImage> groupImages; // 分组图片
    /**
     * parseNewCmd stores -1 when the stugroup key is absent.
     */
    public int stugroup; // 0，我的分组；1，按左右分组；2，按上下分组
    public List<String> picUrls;// 【本次题目】图片地址
    @SerializedName(value = "questions", alternate = "ques")
    private List<AnswerViewInfo> ques; //【本次题目】试题数据源
    public List<String> randResult; //随机点名姓名列表
    public long createdtime;//【服务器的创建时间】枪题专用字段
    public long createdLocalTime;//【本地创建时间】枪题专用字段 others
    public QuestionTypeBean questionTypeBean;//题型
    public String h5restype = "";//h5资源类型
    public String restype = "";//h5资源类型
    public String h5Url = "";//h5互动地址
    public String h5data = "";//完整的命令json
    public String resourse17url = "";//17师范资源库资源
    private boolean submitted;
    private boolean endSubmit;
    private long submitAnswerTime = 0;
    public String showtype = "";//教师选择题目是否参与互评
    /**
     * parseNewCmd fills this only from a non-empty value, which may be a JSON string or a number.
     */
    public int lookEachOther = 0;//0表示无需互评1表示互评2表示分组3表示选择图片互评,当showtype为binocularvision时lookEachOther为1
    public int isvertical = 0; //是否是垂直观摩,默认非垂直观摩
    private String shwId;//互动id

    public int autoSubmit = 0; // 是否为自动提交的选择题
    /**
     * -1 means no group; getSelectGroupImage then returns picUrls unchanged.
     */
    public int groupIndex = -1; // 设置所属的分组，返回点击时候StuOnScreenModel.group
    public int vote_single = 0;//投票是否为单选，0为多选，1为单选

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getTopicname() {
        return topicname;
    }

    public void setTopicname(String topicname) {
        this.topicname = topicname;
    }

    public List<AnswerViewInfo> getQues() {
        return ques;
    }

    public void setQues(List<AnswerViewInfo> ques) {
        this.ques = ques;
    }

    public boolean isGroupNotEmpty() {
        // True only for a non-null list with at least one group.
        return grouplist != null && !grouplist.isEmpty();
    }

    /**
     * Scans the groups in order and returns the number of the first group whose stulist contains
     * the current user's id. For example, with [{group:"2", stulist:["a","b"]}] and user "b", it
     * returns 2. It returns -1 when there are no groups or no match; a non-numeric group string
     * throws NumberFormatException.
     */
    public int indexOfGroupList() {
        if (!isGroupNotEmpty()) {
            return -1;
        }
        for (GroupResponse.GrouplistBean groupListUnit : grouplist) {
            for (String userId : groupListUnit.getStulist()) {
                if (TextUtils.equals(userId, UserInfoHelper.getUserId())) {
                    return Integer.parseInt(groupListUnit.getGroup());
                }
            }
        }
        return -1;
    }

    /**
     * When groupIndex is not -1, groupImages must be non-null because it is iterated without a
     * check. If no image group has a number equal to groupIndex, the method returns picUrls.
     */
    public List<String> getSelectGroupImage() {
        List<String> result = picUrls;
        if (groupIndex == -1) {
            return result;
        }
        for (GroupResponse.GroupImage groupImage : groupImages) {
            if (groupIndex == Integer.parseInt(groupImage.getGroup())) {
                result = groupImage.getImgpaths();
                break;
            }
        }
        return result;
    }


    /**
     * 解析新版互动本体链接提交的数据
     *
     * @param json json数据
     */
    public static QuestionCmdBean parseNewCmd(JSONObject json) {
        QuestionCmdBean questionCmd = new QuestionCmdBean();
        // optString yields "" for a missing key, so these fields are never null after parsing.
        questionCmd.sortid = json.optString("sortid");
        questionCmd.senderid = json.optString("senderid");
        questionCmd.showtype = json.optString("showtype", "");
        questionCmd.picUrls = parsePicUrls(json.optJSONArray("imgpaths"));
        questionCmd.stugroup = json.optInt("stugroup", -1);
        // optString returns an array's JSON text, which GsonUtil.json2List turns into beans; an
        // absent key passes "".
        questionCmd.grouplist = GsonUtil.json2List(json.optString("grouplist"), GroupResponse.GrouplistBean.class);
        questionCmd.groupImages = GsonUtil.json2List(json.optString("groupImages"), GroupResponse.GroupImage.class);
        questionCmd.createdtime = json.optLong("createdtime");
        // Only the topic keys differ here; parseQuestions makes its own version check for the
        // question array keys.
        if (ClassRoomUtils.isOldVersion()) {
            questionCmd.setTopicid(json.optString("workid"));
            questionCmd.setTopicname(json.optString("workname"));
            questionCmd.setQues(parseQuestions(json));
        } else {
            questionCmd.setTopicid(json.optString("topicid"));
            questionCmd.setTopicname(json.optString("topicname"));
            questionCmd.setQues(parseQuestions(json));
        }

        // "questype" wins when it is non-empty, otherwise "qtype" is used; unknown or empty names
        // become QuestionTypeBean.none.
        if(TextUtils.isEmpty(json.optString("questype"))){
            questionCmd.questionTypeBean = QuestionTypeBean.parse(json.optString("qtype"));
        }else{
            questionCmd.questionTypeBean = QuestionTypeBean.parse(json.optString("questype"));
        }

        questionCmd.h5Url = json.optString("h5_url");
        // Keeps the full command as JSON text for H5 use.
        questionCmd.h5data = json.toString();
        questionCmd.resourse17url = json.optString("resourse17url");
        questionCmd.h5restype = json.optString("h5restype");
        questionCmd.restype = json.optString("restype");
        questionCmd.autoSubmit = json.optInt("autoSubmit", 0);
        questionCmd.vote_single = json.optInt("vote_single", 0);
        // Falls back to the logged-in user's school id when "schoolid" is absent.
        questionCmd.schoolId = json.optString("schoolid", UserInfoHelper.getSchoolId());
        // optString turns a number into text, so both "1" and 1 give 1; non-numeric text makes
        // parseNewCmd throw NumberFormatException.
        if (!TextUtils.isEmpty(json.optString("lookEachOther"))) {
            questionCmd.lookEachOther = Integer.parseInt(json.optString("lookEachOther"));
        }
        if (!TextUtils.isEmpty(json.optString("isvertical"))) {
            questionCmd.isvertical = Integer.parseInt(json.optString("isvertical"));
        }
        // The names are parsed only for the random-result type; otherwise randResult stays null.
        if (questionCmd.questionTypeBean == QuestionTypeBean.randEnd) {
            questionCmd.randResult = parseRandResult(json);
        }
        return questionCmd;
    }

    /**
     * Builds one AnswerViewInfo per array element. An element that raises JSONException is logged
     * and skipped, so one bad entry does not drop the others; a bad options_ext item also drops
     * its whole question. The result is never null and is empty when the array is absent.
     */
    private static List<AnswerViewInfo> parseQuestions(JSONObject json) {
        Boolean isOldVersion = ClassRoomUtils.isOldVersion();
        JSONArray jsonArray;

        if (isOldVersion)
            jsonArray = json.optJSONArray("questions");
        else
            jsonArray = json.optJSONArray("ques");

        List<AnswerViewInfo> questions = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    AnswerViewInfo question = new AnswerViewInfo();
                    // Pictures and sender come from the outer command, so every question gets the
                    // same values.
                    question.pics = parsePicUrls(json.optJSONArray("imgpaths"));
                    question.senderId = json.optString("senderid");
                    if (isOldVersion) {
                        question.setSort(jsonObject.optInt("order"));
                        // Both versions default the option count to 5 when it is missing.
                        question.setOptcount(jsonObject.optInt("optionscount", 5));
                        question.setOpt(jsonObject.optString("options"));
                        // Only the old-version answer is URL-decoded.
                        question.setAns(StringUtils.urlDecode(jsonObject.optString("answer")));
                    } else {
                        question.setSort(jsonObject.optInt("sort"));
                        question.setOptcount(jsonObject.optInt("optcount", 5));
                        question.setOpt(jsonObject.optString("opt"));
                        question.setAns(jsonObject.optString("ans"));
                    }
                    question.raiseHands = jsonObject.optBoolean("raiseHands");
                    question.quesid = jsonObject.optString("quesid");
                    // A per-question questype overrides the command's "questype"; the fallback
                    // does not look at "qtype".
                    if (!jsonObject.has("questype") || jsonObject.optString("questype").isEmpty())
                        question.questype = QuestionTypeBean.parse(json.optString("questype"));
                    else
                        question.questype = QuestionTypeBean.parse(jsonObject.optString("questype"));

                    question.quesgroup = jsonObject.optInt("quesgroup", 1);
                    // isOldBlank is true when quesgroup is missing, non-numeric or literally -1,
                    // while quesgroup above then reads as 1 in the missing and non-numeric cases.
                    question.isOldBlank = jsonObject.optInt("quesgroup", -1) == -1;
                    question.single_choice = jsonObject.optInt("single_choice", 0);
                    question.maxQuesOrder = jsonObject.optInt("maxQuesOrder", 1);
                    question.questionName = StringUtils.urlDecode(jsonObject.optString("questionName"));
                    question.desc = StringUtils.urlDecode(jsonObject.optString("desc"));
                    question.analysis = StringUtils.urlDecode(jsonObject.optString("analysis"));
                    question.showtype = json.optString("showtype", "");
                    JSONArray ext = jsonObject.optJSONArray("options_ext");
                    if (ext != null) {
                        // getString makes both id and desc required in each options_ext item; a
                        // missing one throws into the catch below.
                        question.optionExts = new ArrayList<>(ext.length());
                        for (int k = 0; k < ext.length(); k++) {
                            JSONObject oe = ext.getJSONObject(k);
                            String id = oe.getString("id");
                            String desc = StringUtils.urlDecode(oe.getString("desc"));
                            question.optionExts.add(new OptionExt(id, desc));
                        }
                    }
                    questions.add(question);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return questions;
    }

    /**
     * 解析图片地址
     *
     * @param pics JSONArray
     * @return 返回图片地址列表
     */
    private static List<String> parsePicUrls(JSONArray pics) {
        // Returns null rather than an empty list, so picUrls and each question's pics can be null.
        if (pics == null) {
            LogUtils.e("parsePicUrls 失败，picsJsonArray is null");
            return null;
        }
        List<String> picUrls = new ArrayList<>();
        for (int i = 0; i < pics.length(); i++) {
            String url = pics.optString(i);
            picUrls.add(url);
        }
        return picUrls;
    }

    /**
     * 解析随机点名名字列表
     *
     * @param json JSONObject
     * @return 返回名字
     */
    private static List<String> parseRandResult(JSONObject json) {
        // Array form: each object entry yields one URL-decoded name, and entries that are not
        // objects are skipped. Without the array, a single object under questions/ques yields at
        // most one name. The method never returns null.
        List<String> names = new ArrayList<>();
        Boolean isOldVersion = ClassRoomUtils.isOldVersion();
        JSONArray randJsons = json.optJSONArray("randResult");
        if (randJsons != null) {
            for (int index = 0; index < randJsons.length(); index++) {
                JSONObject item = randJsons.optJSONObject(index);
                if (item == null) {
                    continue;
                }
                if (isOldVersion) {
                    names.add(ToolUtils.urlDecode(item.optString("username")));
                } else {
                    names.add(ToolUtils.urlDecode(item.optString("uname")));
                }
            }
        } else {
            // 兼容老版本
            JSONObject questionsJson = isOldVersion ? json.optJSONObject("questions") : json.optJSONObject("ques");
            if (questionsJson != null) {
                if (isOldVersion) {
                    names.add(ToolUtils.urlDecode(questionsJson.optString("username")));
                } else {
                    names.add(ToolUtils.urlDecode(questionsJson.optString("uname")));
                }
            }
        }
        return names;
    }

    public long getSubmitAnswerTime() {
        return submitAnswerTime;
    }

    public void setSubmitAnswerTime(long submitAnswerTime) {
        this.submitAnswerTime = submitAnswerTime;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isEndSubmit() {
        return endSubmit;
    }

    public void setEndSubmit(boolean endSubmit) {
        this.endSubmit = endSubmit;
    }

    public boolean isSubject() {
        // True only for subjective-type commands.
        return questionTypeBean == QuestionTypeBean.subject;
    }

    public String getShwId() {
        return shwId;
    }

    public void setShwId(String shwId) {
        this.shwId = shwId;
    }
}
