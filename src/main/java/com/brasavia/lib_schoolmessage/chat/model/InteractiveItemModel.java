/*
 * Holds one message of an interactive chat thread and feeds a multi-type RecyclerView adapter
 * through getItemType, which combines the numeric type with sendRole to pick one of ten layout
 * codes. The audio, image and video getters resolve a source in the same order: an existing local
 * file first, then the content string, then an empty string. State and progress are only stored
 * here, apart from the initial state each constructor picks.
 */
package com.brasavia.lib_schoolmessage.chat.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;

public class InteractiveItemModel implements MultiItemEntity {

    private long timeStamp;
    private String createTime;
    private int rowNum;
    private int isRead;
    private long id;
    private int type;
    private String content;
    private int timeLength;
    private String localPath;
    private int progress;
    private boolean isPlaying;
    private int sendRole;
    private String avatar;
    /**
     * The no-argument constructor keeps completed, while the typed constructor replaces it with
     * initial.
     */
    private State state = State.completed;

    public InteractiveItemModel() {

    }

    /**
     * Stamps the item with the current epoch milliseconds, marks it initial and sets sendRole to
     * 2, so getItemType returns the sender-side codes (type 1 gives 5 instead of 1).
     */
    public InteractiveItemModel(int type) {
        this.type = type;
        timeStamp = System.currentTimeMillis();
        state = State.initial;
        sendRole = 2;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSendRole() {
        return sendRole;
    }

    public void setSendRole(int sendRole) {
        this.sendRole = sendRole;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * 1 文本 2 视频 3 语音 4 图片  5 禁言命令  6 表态图片
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 类型对应的内容  语音 视频 图片是地址，表态图片是json
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    /**
     * 语音、视频和图片使用
     */
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }


    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Only type 3 has an audio path. localPath wins only if it is non-empty and the file still
     * exists, so a deleted file falls back to content. Any other type, or two empty sources, gives
     * "" and never null.
     */
    public String getAudioPath() {
        if (type == 3) {
            if (!TextUtils.isEmpty(localPath) && FileUtils.isFileExists(localPath)) {
                return localPath;
            } else if (!TextUtils.isEmpty(content)) {
                return content;
            }
        }
        return "";
    }

    /**
     * Type 4 uses the same local-file-then-content order as getAudioPath. Type 6 parses content as
     * JSON into an EmoticonsModel and returns its path, or "" when the parse yields null.
     */
    public String getImagePath() {
        if (type == 4) {
            if (!TextUtils.isEmpty(localPath) && FileUtils.isFileExists(localPath)) {
                return localPath;
            } else if (!TextUtils.isEmpty(content)) {
                return content;
            }
        } else if (type == 6) {
            EmoticonsModel emoticonsModel = GsonUtil.json2Bean(content, EmoticonsModel.class);
            if (emoticonsModel != null) {
                return emoticonsModel.getPath();
            }
        }
        return "";
    }

    /**
     * Uses the same selection rule as getAudioPath, applied to type 2 items.
     */
    public String getVideoPath() {
        if (type == 2) {
            if (!TextUtils.isEmpty(localPath) && FileUtils.isFileExists(localPath)) {
                return localPath;
            } else if (!TextUtils.isEmpty(content)) {
                return content;
            }
        }
        return "";
    }

    /**
     * Example: a type 3 item returns 7 when sendRole is 2 and 3 otherwise. Types 4 and 6 share
     * codes 6 and 2, type 5 returns 9 for any role, and unknown types return 0.
     */
    @Override
    public int getItemType() {
        // sendRole 为 2 时使用发送方样式
        switch (type) {
            case 1:
                return sendRole == 2 ? 5 : 1;
            case 2:
                return sendRole == 2 ? 8 : 4;
            case 3:
                return sendRole == 2 ? 7 : 3;
            case 4:
            case 6:
                return sendRole == 2 ? 6 : 2;
            case 5:
                return 9;
            default:
                return 0;
        }
    }

    /**
     * The && keeps parseInt from running unless the type is 5. For type 5, content must be a
     * decimal integer string, because null or other text makes parseInt throw
     * NumberFormatException. A flag of 1 matches here, 0 matches isUnProhibitMessage, and any
     * other number makes both false.
     */
    public boolean isProhibitMessage() {
        return getItemType() == 9 && Integer.parseInt(getContent()) == 1;
    }

    public boolean isUnProhibitMessage() {
        return getItemType() == 9 && Integer.parseInt(getContent()) == 0;
    }


    /**
     * 发送的消息状态
     */
    public enum State {
        initial,
        file_uploading,
        file_fail,
        file_success,
        http_fail,
        completed
    }
}
