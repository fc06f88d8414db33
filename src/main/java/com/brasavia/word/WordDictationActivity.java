/*
 * Loads the word dictation screen through two chained requests. initView calls getBookList, its
 * result is passed to getCommonCatch, and that step calls loadFragment with either the cached
 * selection or an empty string. Both Disposable fields are shared with onDestroy, which disposes
 * them. Each field also acts as a guard that makes a repeat call return while its request is still
 * running.
 */
package com.brasavia.word;

import android.content.Context;
import android.content.Intent;

import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.word.api.WordWebPath;
import com.brasavia.word.fragment.WordLearningFragment;
import com.brasavia.word.fragment.WordMainFragment;
import com.brasavia.word.model.BookInfoModel;
import com.brasavia.word.model.CommonCacheModel;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WordDictationActivity extends BaseActivity {
    /**
     * Book list request; non-null and not yet disposed means a request is still running.
     */
    private Disposable bookDisposable;
    /**
     * Cache request; getCommonCatch checks it the same way before starting another.
     */
    private Disposable mDispose;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_dictation;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops both subscribers, so no fragment is loaded and no toast is shown after
        // the activity is torn down.
        if (bookDisposable != null) {
            bookDisposable.dispose();
        }
        if (mDispose != null) {
            mDispose.dispose();
        }
        super.onDestroy();
    }

    private void loadFragment(String
                                      commonCatchList) {
        // The main fragment is added as root only when no WordLearningFragment is found, so an
        // existing learning screen is left in place.
        if (findFragment(WordLearningFragment.class) == null) {
            loadRootFragment(R.id.fl_content, WordMainFragment.Companion.newInstance(commonCatchList));
        }
    }

    @Override
    protected void initView() {
        getBookList();
    }


    private void getBookList() {
        if (bookDisposable != null && !bookDisposable.isDisposed()) {
            return;
        }

        // The subject id is fixed, and class level and publisher are sent empty; only the phase
        // comes from the current user.
        bookDisposable = MkHttp.get(WordWebPath.INSTANCE.getBookList())
                .add("phase", UserInfoHelper.getPhase())
                .add("clazzLevel", "")
                .add("subjectId", "03")
                .add("publisherId", "")
                .asResponse(BookInfoModel.class)
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers())
                .subscribe(bookInfoModel -> getCommonCatch(bookInfoModel.getBook_list()), e -> {
                    // On failure only the toast appears: getCommonCatch is not called and no
                    // fragment is loaded.
                    ToastUtil.showToast("暂无课本");
                });
    }


    private void getCommonCatch(List<BookInfoModel.BookListBean> bookList) {
        if (mDispose != null && !mDispose.isDisposed()) {
            return;
        }
        // Any error from this request still loads the main fragment, with an empty string.
        mDispose = MkHttp.postForm(WordWebPath.INSTANCE.getCommonCatchList())
                .add("uId", UserInfoHelper.getUserId())
                .add("appType", "601")
                .asResponse(CommonCacheModel.class)
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers())
                .subscribe(model -> {
                    // A null model or an empty book list falls back to an empty string without
                    // reading the cache.
                    if (model != null && !bookList.isEmpty()) {
                        // The cached list is the JSON of the chosen BookBean; it is read back to
                        // get its book id.
                        BookInfoModel.BookBean book = GsonUtil.json2Bean(model.getCatch_list(), BookInfoModel.BookBean.class);
                        // Flattens every book id across all groups. For example, groups [[A, B],
                        // [C]] give [A, B, C]; a cached book C then passes its cache on, while a
                        // cached book D gets an empty string.
                        List<Object> stringBookIDList = new ArrayList<>();
                        for (BookInfoModel.BookListBean bookListBean : bookList) {
                            for (BookInfoModel.BookBean bookBean : bookListBean.getBooks()) {
                                stringBookIDList.add(bookBean.getBook_id());
                            }
                        }
                        // The cached list is used only while its book is still among the offered books
                        if (book != null && stringBookIDList.contains(book.getBook_id())) {
                            loadFragment(model.getCatch_list());
                        } else {
                            loadFragment("");
                        }
                    } else {
                        loadFragment("");
                    }

                }, e -> loadFragment(""));
    }

    /**
     * Delegates to start with the same context.
     */
    public static void startWord(Context context) {
        start(context);
    }

    public static void start(Context context) {
        // No extras are put on the intent; the activity fetches its own data in initView.
        Intent starter = new Intent(context, WordDictationActivity.class);
        context.startActivity(starter);
    }

}
