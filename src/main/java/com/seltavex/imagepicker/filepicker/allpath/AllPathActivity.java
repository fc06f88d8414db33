/*
 * Lets the user browse external storage and pick one file, then returns that file to the caller.
 * Each call to list_init rebuilds the adapter's whole list for one directory. The list is a header
 * entry first, then non-hidden directories, then non-hidden files, with each group sorted by name.
 * Tapping a directory, including the header, lists that directory. Tapping a file checks it with
 * SupportFileUtil. A rejected file shows a dialog. An accepted file is returned in the result
 * intent under "ResultPickALL", and the activity finishes. absolutePath is set by initDirectory
 * before the first listing, and list_init compares every path against it.
 */
package com.seltavex.imagepicker.filepicker.allpath;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drabelia.c30Online.screen.bean.FileBean;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.seltavex.imagepicker.R;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.utils.SupportFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllPathActivity extends BaseActivity {
    AllPathAdapter mAdapter;
    SwipeRefreshLayout refresh;
    RecyclerView rvList;
    ArrayList<FileBean> mSelectedList = new ArrayList<>();
    /**
     * Root of the browser, set once in initDirectory; list_init compares paths to it as strings to
     * decide which header entry to show.
     */
    String absolutePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recyclerview_refresh_head);
        initTopView();
        initView();

    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("目录");
    }

    @Override
    public void initView() {
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.mainColor));
        // The pull gesture is turned off, so the layout only shows the theme colour and never
        // triggers a reload.
        refresh.setEnabled(false);
        mAdapter = new AllPathAdapter(R.layout.picker_activity_file_item, null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,rvList);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {

                // Ignores taps whose position does not map to an item in the adapter's data list.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                FileBean fileBean = mAdapter.getData().get(position);
                if (fileBean.isDirectory()) {
                    //目录类型
                    list_init(fileBean.getFilePath());
                } else {
                    //文件类型
                    if (!SupportFileUtil.isFileIsLegal(fileBean.getFilePath())) {
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(AllPathActivity.this, 3);
                        sweetAlertDialog.setTitleText("该格式不支持上传")
                                .setConfirmClickListener((Dialog::dismiss)).show();
                        return;
                    }
                    // Only the tapped file is added, and the activity finishes straight after, so
                    // the result list holds just that one file.
                    mSelectedList.add(fileBean);
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("ResultPickALL",
                            mSelectedList);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Runs last so the adapter and click listener exist before the first listing is pushed
        // into them.
        initDirectory();
    }

    private void initDirectory() {
        absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        KLog.e(absolutePath);
        list_init(absolutePath);
    }

    void list_init(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        // Despite its name, this becomes the full list shown on screen: header first, then the
        // sorted directories and files.
        List<FileBean> nullList = new ArrayList<>();
        FileBean fileBeanRoot = new FileBean();
        // At the root, the header points back to the root itself, so tapping it just reloads the
        // root. Below the root, the header points to the parent directory. For example, listing
        // absolutePath + "/Download" gives a header with path absolutePath, and tapping it brings
        // back the root header.
        if (path.equals(absolutePath)) {
            //是系统目录
            fileBeanRoot.setFileIcon(R.drawable.bg_back_mulu);
            fileBeanRoot.setFileName("总目录列表");
            fileBeanRoot.setFilePath(absolutePath);
            fileBeanRoot.setDirectory(true);
            nullList.add(fileBeanRoot);
        } else {
            fileBeanRoot.setFileIcon(R.drawable.bg_back_goback);
            fileBeanRoot.setFileName("返回上一级");
            fileBeanRoot.setFilePath(new File(path).getParent());
            fileBeanRoot.setDirectory(true);
            nullList.add(fileBeanRoot);
        }
        List<FileBean> fileBeanListFile = new ArrayList<>();
        List<FileBean> fileBeanListDir = new ArrayList<>();
        // A null or empty listing, from an unreadable or empty directory, leaves just the header
        // entry.
        if (files == null || files.length == 0) {
        } else {
            for (int i = 0; i < files.length; i++) {
                FileBean fileBean = new FileBean();
                // Names starting with "." are hidden entries and are never listed.
                if (files[i].getName().startsWith(".")) {
                    continue;
                }
                if (files[i].isDirectory()) {
                    fileBean.setDirectory(true);
                    // Counting a directory's children picks between the empty and non-empty folder
                    // icons. If list() returns null, no icon is set here.
                    String[] file = files[i].list();
                    if (file != null) {
                        if (file.length < 1) {
                            fileBean.setFileIcon(R.drawable.bg_back_file_cannot_open);
                        } else {
                            fileBean.setFileIcon(R.drawable.bg_back_file_open);
                        }
                    }

                } else {
                    fileBean.setDirectory(false);
                    fileBean.setFileIcon(R.drawable.bg_back_file);
                }
                fileBean.setFileName(files[i].getName());
                fileBean.setFilePath(files[i].getAbsolutePath());
                if (fileBean.isDirectory()) {
                    fileBeanListDir.add(fileBean);
                } else {
                    fileBeanListFile.add(fileBean);
                }
            }
        }
        sort(fileBeanListFile);
        sort(fileBeanListDir);
        nullList.addAll(fileBeanListDir);
        nullList.addAll(fileBeanListFile);
        KLog.e(nullList.size());
        mAdapter.setNewData(nullList);
    }


    public void sort(List<FileBean> list) {
        // String.compareTo is case-sensitive and compares character codes, so "Zeta" sorts before
        // "alpha" because uppercase letters come first.
        Collections.sort(list, (bean1, bean2) -> bean1.getFileName().compareTo(bean2.getFileName()));
    }
}
