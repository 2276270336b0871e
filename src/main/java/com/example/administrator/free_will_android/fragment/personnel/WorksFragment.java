/*
 * Shows a user's portfolio as a three-column grid of works and opens a full-screen, swipeable
 * photo viewer when one is tapped. onCreateView inflates the layout, binds views, reads the user
 * id from the arguments and sets up the adapter. If the id is present, it requests works with the
 * current page and page size. A parsed response with code 20000 and a non-empty list is handed to
 * the adapter. A tap builds one page view per item in mDatas and shows them in a ViewPager inside
 * a popup, which onDestroyView dismisses after unbinding the views.
 */
package com.example.administrator.free_will_android.fragment.personnel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.PhotoAdapter;
import com.example.administrator.free_will_android.adapter.WorksAdapter;
import com.example.administrator.free_will_android.bean.WorksBean;
import com.example.administrator.free_will_android.utils.DensityUtils;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.view.BasePopupWindow;
import com.example.administrator.free_will_android.utils.yunxin.SpaceItemDecoration;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//作品集
public class WorksFragment extends Fragment {
    private View view;
    Unbinder unbinder;
    /**
     * currentUserInfoId names the user whose works are requested. An empty or missing value skips
     * the request entirely.
     */
    private String currentUserInfoId, BodyContent;
    private static final String TAG = "WorksFragment";
    @BindView(R.id.recy_view) RecyclerView recyView;
    /**
     * page and PageSize are sent as strings, e.g. pageIndex "0" and pageSize "20".
     */
    private int page = 0;
    private int PageSize = 20;
    private WorksAdapter worksAdapter = null;
    /**
     * This same list instance is given to WorksAdapter in initAdapter.
     */
    public List<WorksBean.BodyContentBean.ListBean> dataBeans = new ArrayList<>();
    private BasePopupWindow basePopupWindow = null;
    /**
     * Pages for the popup pager: one inflated photo_view per work, rebuilt on every tap.
     */
    private List<View> mDatas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.works_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created with an arguments Bundle; getArguments() returns null
        // otherwise and these reads throw.
        currentUserInfoId = getArguments().getString("UserInfoId");
        BodyContent = getArguments().getString("BodyContent");
        initAdapter();
        if (!TextUtils.isEmpty(currentUserInfoId)) {
            getMyWorks(currentUserInfoId);
        }
        return view;
    }

    private void initAdapter() {
        // Three columns, with a 3dp gap converted to pixels for the screen density.
        recyView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getActivity(), 3)));
        worksAdapter = new WorksAdapter(getActivity(), dataBeans);
        recyView.setAdapter(worksAdapter);
        worksAdapter.setOnItemClick(new WorksAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(List<WorksBean.BodyContentBean.ListBean> dataBeans, int position) {
                // Cleared first so the page count equals the tapped list's size. For example, 5
                // works give exactly 5 pages, not 5 added to the pages from the previous tap.
                mDatas.clear();
                for (int i = 0; i < dataBeans.size(); ++i) {
                    mDatas.add(View.inflate(getActivity(), R.layout.photo_view, null));
                }
                InitPop(dataBeans, position);
            }
        });
    }

    private void InitPop(List<WorksBean.BodyContentBean.ListBean> dataBeans, int position) {
        // A new popup is created on each tap and replaces the field, so onDestroyView dismisses
        // only the latest one.
        basePopupWindow = new BasePopupWindow(getActivity());
        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.photo_viewpager, null);
        basePopupWindow.setContentView(view);
        // Full-screen and centred over the grid. setCurrentItem(position) then opens the pager on
        // the tapped work.
        basePopupWindow.showAtLocation(recyView, Gravity.CENTER, 0, 0);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new PhotoAdapter(getActivity(), mDatas, dataBeans, basePopupWindow));
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Tapping the pager closes the viewer; PhotoAdapter also receives the popup.
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basePopupWindow.dismiss();
            }
        });
    }

    private void getMyWorks(String userInfoId) {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserInfoId", userInfoId);
        //0作品集
        map.put("fileType", "0");
        map.put("pageSize", PageSize + "");
        map.put("pageIndex", page + "");
        // The request runs asynchronously; the fragment learns the outcome only through onError or
        // onResponse.
        LoanService.getMyWorks(map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, and the grid keeps whatever it already showed.
                Log.d(TAG, "onError: ");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);
                WorksBean worksBean = new Gson().fromJson(response, WorksBean.class);
                if (worksBean.getCodeStatus() == 20000) {
                    // A missing body or empty list leaves the grid unchanged rather than clearing
                    // it.
                    if (worksBean.getBodyContent() != null && worksBean.getBodyContent().getList().size() > 0) {
                        if (worksAdapter != null) {
                            worksAdapter.UpdateList(worksBean.getBodyContent().getList());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound after super.onDestroyView. The popup is dismissed so it does not stay
        // on screen once the fragment's view is gone.
        unbinder.unbind();
        if (basePopupWindow != null) {
            basePopupWindow.dismiss();
        }
    }
}
