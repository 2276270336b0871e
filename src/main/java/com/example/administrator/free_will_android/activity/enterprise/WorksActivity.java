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

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.bean.WalletBean;
import com.example.administrator.free_will_android.bean.WorksBean;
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
    private int IMAGE_PICKER = 100;
    private LogingBean logingBean;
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
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        adapter = new BaseQuickAdapter<WorksBean.BodyContentBean.ListBean, BaseViewHolder>(R.layout.item_works, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, WorksBean.BodyContentBean.ListBean item) {
                Glide.with(mContext).load(item.getFileUrl()).into((ImageView) helper.getView(R.id.iv_work));
                helper.getView(R.id.tv_cover).setVisibility(item.getIsCover() == 1 ? View.VISIBLE : View.GONE);
            }
        };
        recyView.setLayoutManager(new GridLayoutManager(this, 3));
        recyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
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
                        if (which == 0) {
                            LoanService.getWorksCover(map, new ActionCallback("已设为封面"));
                        } else {
                            LoanService.getDeleteUserInfoWorks(map, new ActionCallback("已删除"));
                        }
                    }
                })
                .show();
    }

    private void getMyWorks() {
        Map<String, String> map = new HashMap<>();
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
                    adapter.setNewData(worksBean.getBodyContent().getList());
                } else {
                    ToastUtil.showToast(WorksActivity.this, worksBean.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == IMAGE_PICKER) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            upPicFile(new File(images.get(0).path));
        }
    }

    //上传到 OSS 后保存为作品
    private void upPicFile(File file) {
        PutObjectRequest put = new PutObjectRequest("hear2017", Aliyun.getAliyunAndroidDir(1) + System.currentTimeMillis() + file.getName(), file.getPath());
        FreewillApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final String url = FreewillApplication.getInstance().getOss().presignPublicObjectURL("hear2017", request.getObjectKey());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("UserInfoId", logingBean.getBodyContent().getId());
                        map.put("FileUrl", url);
                        map.put("FileType", 0);
                        LoanService.getAddUserInfoWorks(map, new ActionCallback("已添加作品"));
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(WorksActivity.this, "上传图片文件异常");
                    }
                });
            }
        });
    }

    /**
     * 添加、设封面、删除的回复:成功时提示并重新读取作品
     */
    private class ActionCallback extends StringCallback {
        private String done;

        ActionCallback(String done) {
            this.done = done;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.d(TAG, "onError: ");
            ToastUtil.showToast(WorksActivity.this, "请检查网络连接");
        }

        @Override
        public void onResponse(String response, int id) {
            WalletBean bean = new Gson().fromJson(response, WalletBean.class);
            if (bean.getCodeStatus() == 20000) {
                ToastUtil.showToast(WorksActivity.this, done);
                getMyWorks();
            } else {
                ToastUtil.showToast(WorksActivity.this, bean.getMessage());
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_add})
    public void onViewClicked(View view) {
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
