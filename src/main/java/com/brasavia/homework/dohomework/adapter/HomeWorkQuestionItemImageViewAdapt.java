/*
 * Shows a student's answer images plus add-button tiles and deletes images after the user
 * confirms. For add tiles, each bind picks an icon (annotation, big photo or camera); for real
 * images, Glide loads the image keyed by path, type and revise number. Deletion goes through the
 * server when the item has a resource id, through OSS when it only has a URL, and otherwise
 * straight to local removal. Every successful path ends in deleImagePath, which deletes the local
 * file, drops the item, refreshes the list and notifies the callback.
 */
package com.brasavia.homework.dohomework.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.drabelia.mkbase.glide.RoundBorderTransform;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.oss.OssResultListener;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.view.CommonDialog;

import java.util.List;

public class HomeWorkQuestionItemImageViewAdapt extends BaseQuickAdapter<HomeWorkAnswerResBean, BaseViewHolder> {


    private Context context;
    private HomeWorkInfoBean homeWorkInfoBean;
    /**
     * Only showCommentMark reads this; an empty or null comment means no image is marked.
     */
    private String comment;
    /**
     * May be null; deleImagePath checks it before notifying.
     */
    private HomeWorkQuestionAdapterItemClick adapterItemClick;
    /**
     * 是否是大题清除图片删除
     */
    private Boolean isBigCorrect = false;

    public HomeWorkQuestionItemImageViewAdapt(Context context, List<HomeWorkAnswerResBean> data,
                                              HomeWorkInfoBean workInfoBean,String comment, HomeWorkQuestionAdapterItemClick clickCallback) {
        super(R.layout.item_image_view_recycler_homework_question, data);
        this.context = context;
        this.homeWorkInfoBean = workInfoBean;
        this.comment = comment;
        this.adapterItemClick = clickCallback;
    }

    /**
     * Same as the five-argument constructor but also sets isBigCorrect. That flag switches the
     * plain add tile from the camera icon to the big-photo icon, and it must be non-null because
     * convert unboxes it.
     */
    public HomeWorkQuestionItemImageViewAdapt(Context context, List<HomeWorkAnswerResBean> data,
                                              HomeWorkInfoBean workInfoBean,String comment, HomeWorkQuestionAdapterItemClick clickCallback,Boolean isBigCorrect) {
        super(R.layout.item_image_view_recycler_homework_question, data);
        this.context = context;
        this.homeWorkInfoBean = workInfoBean;
        this.comment = comment;
        this.adapterItemClick = clickCallback;
        this.isBigCorrect = isBigCorrect;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWorkAnswerResBean item) {
        // Add tiles never show the delete badge.
        helper.getView(R.id.dele).setVisibility(item.isAddButton()?View.GONE:View.VISIBLE);
        // Deletion runs only after the user confirms the dialog. The confirm callback must return
        // a value, so it returns null.
        helper.getView(R.id.dele).setOnClickListener(v-> CommonDialog.javaShow(context,"删除后不可恢复，确定删除吗？","确定",()->{
            deleImage(item);
            return null;
        }));

        ImageView imageView = helper.getView(R.id.img);
        if (item.isAddButton()) {
            // The annotation tile check comes before isBigCorrect, so an annotation tile always
            // shows icon_answer.
            if (item.isPizhuButton()) {
                Glide.with(context).load(R.mipmap.icon_answer).fitCenter().into(imageView);
            } else {
                if (isBigCorrect) {
                    Glide.with(context).load(R.mipmap.big_photo).fitCenter().into(imageView);
                } else {
                    Glide.with(context).load(R.mipmap.icon_camera).fitCenter().into(imageView);
                }
            }
        } else {
            // Only the cache signature includes type and revise number; the load itself uses the
            // bare path or URL. For example, path a.jpg with type 1 and revise 2 gives the key
            // a.jpg?resType=1&reviseNumber=2, so a new revision at the same path gets a fresh
            // cache entry.
            String savePath = item.getPathOrRealUrl() + "?resType=" + item.getResType() +
                    "&reviseNumber=" + item.getReviseNumber();
            Glide.with(context).load(item.getPathOrRealUrl())
                    .placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_failed).apply(new RequestOptions()
                    .transform(new MultiTransformation(new CenterCrop(), new RoundBorderTransform())))
                    .signature(new ObjectKey(savePath)).into(imageView);
        }
    }

    private void deleImage(HomeWorkAnswerResBean item){
        // A server resource id takes priority: the server record is deleted first, and the item is
        // removed locally only after that succeeds.
        if (!TextUtils.isEmpty(item.getResId())) {
            MkHttp.get(HomeWorkWebPath.deleteStuWorkResource())
                    .add("shwId", homeWorkInfoBean.getShwId())
                    .add("resId", item.getResId())
                    .asResponse(Object.class)
                    .compose(RxTransformer.showLoading())
                    .subscribe(s -> deleImagePath(item), throwable -> {
                        // On failure, homework that is already submitted (non-empty submit time)
                        // gets a fixed message instead of the server's error text. getSubmitTime
                        // must be non-null for this check.
                        if(!homeWorkInfoBean.getSubmitTime().isEmpty()){
                            ToastUtil.showToast("作业已提交不能删除作答数据");
                        }else {
                            ToastUtil.showToast(throwable.getMessage());
                        }
                    });
        } else if(!TextUtils.isEmpty(item.getUrl())){
            // With no resource id but an uploaded URL, the OSS object is deleted and local removal
            // waits for onSuccess. Progress callbacks are ignored.
            OssHelper.Companion.delete(item.getUrl(),new OssResultListener() {
                @Override
                public void onProgress(float percent) {

                }

                @Override
                public void onSuccess() {
                    deleImagePath(item);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showToast(msg);
                }
            });
        }else {
            // With neither a resource id nor a URL, the image exists only on the device.
            deleImagePath(item);
        }
    }

    private void deleImagePath(HomeWorkAnswerResBean item){
        LogUtils.iTag("删除文件", "path = " + item.getPath());
        // The local file is deleted on every deletion path, including the server-backed and
        // OSS-backed ones.
        FileUtils.deleteFile(item.getPath());
        getData().remove(item);
        // A full refresh makes every row rebind after the removal, including the add tiles.
        notifyDataSetChanged();
        if (adapterItemClick != null){
            adapterItemClick.onItemImageDele();
        }
    }

    /**
     * Marks the last real image before the trailing add tiles when a comment exists. With
     * add-button count 1 and three images followed by one add tile, position 2 is marked because
     * item 3 is an add tile. With three images and no add tile, position 2 equals 3 − 1 and is
     * also marked.
     */
    private boolean showCommentMark(int position, HomeWorkAnswerResBean imageModel){
        if(TextUtils.isEmpty(comment) || imageModel.isAddButton())
            return false;
        if(position == getData().size() - HomeWorkGlobalVar.getHomeworkAddBtnNum() )//列表最后一项
            return true;
        else {
            // BaseQuickAdapter.getItem returns null for an out-of-range index, which the null
            // check covers.
            HomeWorkAnswerResBean nextImageModel = getItem(position + HomeWorkGlobalVar.getHomeworkAddBtnNum() );
            return  nextImageModel != null && nextImageModel.isAddButton();
        }
    }
}
