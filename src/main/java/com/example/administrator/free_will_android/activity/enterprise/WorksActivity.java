/*
 * Shows the signed-in user's works in a three-column image grid and lets them add a work, set one
 * as cover, or delete one. onCreate reads the login from Preferences, sets ImagePicker to a single
 * image without crop, and loads the list through getMyWorks. Tapping a tile opens showMenu for
 * that work's id. The add button starts the picker, and the picked image is uploaded with
 * Aliyun.upPicFile and its URL saved as a work. Each of the three actions replies through
 * WorksCallback, whose onDone calls getMyWorks again.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.WorksBean;
import com.example.administrator.free_will_android.utils.ActionCallback;
import com.example.administrator.free_will_android.utils.GlideImageLoader;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.ToastUtil;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.oss.Aliyun;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//我的作品:添加、设为封面、删除
public class WorksActivity extends BaseActivity {
    private static final String TAG = "WorksActivity";
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recy_view)
    RecyclerView recyView;
    /**
     * Request code matched in onActivityResult to recognise the picker's reply.
     */
    private static final int IMAGE_PICKER = 100;
    /**
     * Read in onCreate. Every request here takes the user id from getBodyContent().getId(), so a
     * saved login with a body is required.
     */
    private LogingBean logingBean;
    /**
     * Backing list handed to the adapter; later data arrives through setNewData.
     */
    private List<WorksBean.BodyContentBean.ListBean> mlist = new ArrayList<>();
    private BaseQuickAdapter<WorksBean.BodyContentBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works);
        ButterKnife.bind(this);
        logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Single mode means the result list holds one image, which is why onActivityResult reads
        // only index 0.
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        adapter = new BaseQuickAdapter<WorksBean.BodyContentBean.ListBean, BaseViewHolder>(R.layout.item_works, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, WorksBean.BodyContentBean.ListBean item) {
                Glide.with(mContext).load(item.getFileUrl()).into((ImageView) helper.getView(R.id.iv_work));
                // Visibility is set both ways because grid holders are reused. A tile marked 1
                // shows the cover label, and any other value hides it.
                helper.getView(R.id.tv_cover).setVisibility(item.getIsCover() == 1 ? View.VISIBLE : View.GONE);
            }
        };
        recyView.setLayoutManager(new GridLayoutManager(this, 3));
        recyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The work id at this position is captured for the menu's requests.
                showMenu(adapter.getData().get(position).getId());
            }
        });
        getMyWorks();
    }

    private void showMenu(final String worksId) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"设为封面", "删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("UserInfoId", logingBean.getBodyContent().getId());
                        map.put("Id", worksId);
                        // Item 0 sets the cover and item 1 deletes; both send the same user id and
                        // work id.
                        if (which == 0) {
                            LoanService.getWorksCover(map, new WorksCallback("已设为封面"));
                        } else {
                            LoanService.getDeleteUserInfoWorks(map, new WorksCallback("已删除"));
                        }
                    }
                })
                .show();
    }

    private void getMyWorks() {
        Map<String, String> map = new HashMap<>();
        // Fetches up to 100 works from page 0 in one request. The grid has no paging, so only what
        // this single request returns is shown.
        map.put("currentUserInfoId", logingBean.getBodyContent().getId());
        //0作品集
        map.put("fileType", "0");
        map.put("pageSize", "100");
        map.put("pageIndex", "0");
        LoanService.getMyWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                ToastUtil.showToast(WorksActivity.this, "请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                WorksBean worksBean = new Gson().fromJson(response, WorksBean.class);
                if (worksBean.getCodeStatus() == 20000 && worksBean.getBodyContent() != null) {
                    // setNewData replaces the grid's data with the server list.
                    adapter.setNewData(worksBean.getBodyContent().getList());
                } else {
                    // A non-20000 status or a missing body leaves the current grid as it is and
                    // shows the server message.
                    ToastUtil.showToast(WorksActivity.this, worksBean.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must match: the picker's result code, a non-null data intent, and this
        // screen's request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == IMAGE_PICKER) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            //上传到 OSS 后保存为作品
            Aliyun.upPicFile(this, new File(images.get(0).path), new Aliyun.OnUploadListener() {
                @Override
                public void onUploaded(String url) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("UserInfoId", logingBean.getBodyContent().getId());
                    map.put("FileUrl", url);
                    // FileType 0 matches the fileType that getMyWorks asks for.
                    map.put("FileType", 0);
                    LoanService.getAddUserInfoWorks(map, new WorksCallback("已添加作品"));
                }
            });
        }
    }

    /**
     * 添加、设封面、删除成功后重新读取作品
     */
    private class WorksCallback extends ActionCallback {
        /**
         * done is the message for this action, handed to ActionCallback.
         */
        WorksCallback(String done) {
            super(WorksActivity.this, done);
        }

        @Override
        protected void onDone() {
            // Reloads the list so the grid, including which tile shows the cover label, matches
            // the server after the action.
            getMyWorks();
        }
    }

    @OnClick({R.id.back, R.id.tv_add})
    public void onViewClicked(View view) {
        // back closes the screen; tv_add opens the image grid picker with IMAGE_PICKER as the
        // request code.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:
                startActivityForResult(new Intent(this, ImageGridActivity.class), IMAGE_PICKER);
                break;
        }
    }
}
