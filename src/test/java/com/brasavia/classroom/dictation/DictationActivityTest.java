package com.brasavia.classroom.dictation;

import static com.brasavia.classroom.ClassroomStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brasavia.classroom.InClass;
import com.brasavia.classroom.dictation.model.WorkDataModel;
import com.brasavia.classroom.lib.R;
import com.drabelia.mkbase.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The dictation's opening: a dictation work opens, the student's joining reaches the back end and the
 * time spent starts counting. (Checking the written words goes through the back end's handwriting
 * recognition of the photo, which the stand-in cannot do.)
 */
@RunWith(RobolectricTestRunner.class)
public class DictationActivityTest extends InClass {

    @Test
    public void aDictationOpensReachesTheBackEndAndCountsTheTime() throws Exception {
        List<WorkDataModel.Word> words = Arrays.asList(new WorkDataModel.Word("", "苹果", "apple"),
                new WorkDataModel.Word("", "香蕉", "banana"), new WorkDataModel.Word("", "梨", "pear"));
        DictationActivity.Companion.start(answer, "d1",
                new WorkDataModel(new WorkDataModel.DictationSetting("order", 2, 30), words));
        Intent asked = shadowOf(answer).getNextStartedActivity();
        DictationActivity screen = Robolectric.buildActivity(DictationActivity.class, asked).setup().get();

        waitFor(() -> !server.records("/screen/dictation/submitWorkUser").isEmpty());
        JsonObject joined = JsonParser.parseString(server.records("/screen/dictation/submitWorkUser").get(0)).getAsJsonObject();
        assertEquals("d1", joined.get("workId").getAsString());
        assertEquals("u1001", joined.get("userId").getAsString());

        waitFor(() -> screen.findViewById(R.id.tv_words_number) != null);
        assertEquals("3个", ((TextView) screen.findViewById(R.id.tv_words_number)).getText().toString());
        assertEquals("2次", ((TextView) screen.findViewById(R.id.tv_read_times)).getText().toString());
        assertEquals("30秒", ((TextView) screen.findViewById(R.id.tv_write_time)).getText().toString());
        // the time spent is counted (and kept per student and work) once the back end has the student
        waitFor(() -> SPUtils.getInstance("DICATATION_TIME_TEMP_u1001").getInt("u1001,d1", 0) >= 2);
    }
}
