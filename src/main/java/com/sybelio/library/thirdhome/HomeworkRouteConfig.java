/*
 * Maps short route names to the activities the router should open, given either as a class name
 * string or as a class object, and answers lookups from that table. The table is filled once in a
 * static block and shared by every instance, and getRouteMeta returns null for any unknown path.
 */
package com.sybelio.library.thirdhome;

import com.sybelio.library.homework.BaseWebViewActivity;
import com.sybelio.library.router.ParamsItem;
import com.sybelio.library.router.RouteMeta;
import com.sybelio.library.router.YQRouterConfigInterface;
import com.sybelio.library.thirdhome.takephoto.ThirdHomeWorkTakeImageActivity;
import com.sybelio.library.thirdhome.takephoto.ThirdPhotoBrowerActivity;

import java.util.HashMap;
import java.util.Map;

public class HomeworkRouteConfig implements YQRouterConfigInterface{

    protected static Map<String, RouteMeta> map = new HashMap<String, RouteMeta>();
    static {
        map.put("ailesson", RouteMeta.build("com.sybelio.library.ailesson.AILessonActivity"));
        map.put("oralcomm", RouteMeta.build("com.sybelio.library.oralcommunication.ui.OralWelcomeActivity"));

        map.put("dubing", RouteMeta.build("com.sybelio.dub.activity.DubingRouterActivity"));

        map.put("papercalc", RouteMeta.build("com.sybelio.library.papercalculaterecognition.activity.PaperRouterActivity", true, new ParamsItem[0]));

        map.put("yqweb", RouteMeta.build(BaseWebViewActivity.class));

        // Putting a key that is already present replaces the earlier entry, so these two lines
        // leave the single ailesson route pointing at the same activity.
        map.put("ailesson", RouteMeta.build("com.sybelio.library.ailesson.AILessonActivity"));
        map.put("ailesson", RouteMeta.build("com.sybelio.library.ailesson.AILessonActivity"));

        // 图片查看
        map.put("photobrowser", RouteMeta.build(ThirdPhotoBrowerActivity.class));
        //拍照批改
        map.put("takephoto", RouteMeta.build(ThirdHomeWorkTakeImageActivity.class));
    }

    @Override
    public RouteMeta getRouteMeta(String path) {
        return map.get(path);
    }
}
