/*
 * Shows the reviews left on one resume as a paged list that loads more as the user scrolls.
 * onCreateView parses the resume JSON from the arguments, keeps its id and requests page 0. Each
 * later page comes through onLoadMoreRequested. The first request and the load-more calls share
 * the page counter, which advances only after a successful reply, so a failed page is asked for
 * again on retry.
 */
package com.example.administrator.free_will_android.fragment.personnel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.MyevalutionAdapter;
import com.example.administrator.free_will_android.bean.EvaluationModeBean;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.utils.LoanService;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//简历的评价(雇主对这份简历的评价)
public class EvaluationFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "EvaluationFragment";
    Unbinder unbinder;
    @BindView(R.id.public_recyleview)
    RecyclerView publicRecyleview;
    private String ResumeId;
    /**
     * Index of the next page to request. It starts at 0 and rises by one per successful reply.
     */
    private int page = 0;
    /**
     * This is also the end-of-data threshold: a reply shorter than this means there are no more
     * pages.
     */
    private int PageSize = 10;
    private MyevalutionAdapter myevalutionAdapter = null;
    /**
     * Backing list handed to the adapter; addData appends to it page by page.
     */
    private List<EvaluationModeBean.BodyContentBean.ListBean> mlist = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.evaluation_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments must not be null here, so the fragment has to be created with a Bundle.
        String bodyContent = getArguments().getString("BodyContent");
        myevalutionAdapter = new MyevalutionAdapter(R.layout.val_item, mlist);
        publicRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the end
        // of the list scrolls into view.
        myevalutionAdapter.setOnLoadMoreListener(this, publicRecyleview);
        publicRecyleview.setAdapter(myevalutionAdapter);
        // With empty arguments or a reply without a body, no request is made and the list stays
        // empty.
        if (!TextUtils.isEmpty(bodyContent)) {
            ResumeInfoBean resumeInfoBean = new Gson().fromJson(bodyContent, ResumeInfoBean.class);
            if (resumeInfoBean.getBodyContent() != null) {
                ResumeId = resumeInfoBean.getBodyContent().getId();
                getResumeOrderCommentByResumeId(page);
            }
        }
        return view;
    }

    /**
     * 获取这份简历的评价列表
     */
    private void getResumeOrderCommentByResumeId(int pageIndex) {
        // Numbers are sent as strings; for example, page 2 with size 10 sends pageIndex=2 and
        // pageSize=10.
        Map<String, String> map = new HashMap<>();
        map.put("resumeInfoId", ResumeId);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", PageSize + "");
        LoanService.getResumeOrderCommentByResumeId(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: ");
                // page is not advanced, so the next load-more request asks for the same index
                // again.
                myevalutionAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: ");
                EvaluationModeBean evaluationModeBean = new Gson().fromJson(response, EvaluationModeBean.class);
                // A CodeStatus of 20000 with a body counts as success. Anything else is handled
                // like a network failure.
                if (evaluationModeBean.getCodeStatus() == 20000 && evaluationModeBean.getBodyContent() != null) {
                    List<EvaluationModeBean.BodyContentBean.ListBean> list = evaluationModeBean.getBodyContent().getList();
                    // The counter advances even for an empty page, so the next request moves past
                    // it.
                    page++;
                    if (list.size() > 0) {
                        myevalutionAdapter.addData(list);
                    }
                    // With PageSize 10, a reply of 7 items ends loading, and passing false keeps
                    // the end footer visible. A reply of exactly 10 keeps loading open, so a final
                    // full page costs one more request that returns 0 items.
                    if (list.size() < PageSize) {
                        myevalutionAdapter.loadMoreEnd(false);
                    } else {
                        myevalutionAdapter.loadMoreComplete();
                    }
                } else {
                    myevalutionAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the shared counter, so it requests the page after the last one that succeeded.
        getResumeOrderCommentByResumeId(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
