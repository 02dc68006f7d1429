package com.selrovan.usersdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ZCListView extends ListView implements AbsListView.OnScrollListener {


    private LayoutInflater inflater;
    private LinearLayout headerView;

    private TextView tipsText;
    private TextView lastUpdateText;
    private ProgressBar progressBar;
    private ImageView arrowImage;


    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;

    private int startY;

    private int firstVisibleItem;

    private boolean isFlipped;

    private boolean isPulling;

    private int headerHeight;

    private boolean refreshEnabled;


    private OnRefreshListener refreshListener;


    final static int RELEASE_TO_REFRESH = 0;

    final static int PULLDOWN_TO_REFRESH = 1;

    final static int REFRESHING = 2;

    final static int DONE = 3;

    final static int LOADING = 4;

    private int refreshState;


    public ZCListView(Context context) {
        super(context);
        initView(context);
    }

    public ZCListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setCacheColorHint(0);
        inflater = LayoutInflater.from(context);
        headerView = (LinearLayout) inflater.inflate(Res.getResId("layout", "yyh_accountcenter_listview_header"), null);

        arrowImage = (ImageView) headerView.findViewById(Res.getResId("id", "yyh_center_arrow"));
        arrowImage.setMinimumWidth(70);
        arrowImage.setMinimumHeight(50);
        progressBar = (ProgressBar) headerView.findViewById(Res.getResId("id", "yyh_center_progressbar"));
        tipsText = (TextView) headerView.findViewById(Res.getResId("id", "yyh_center_tv_update_tips"));
        lastUpdateText = (TextView) headerView.findViewById(Res.getResId("id", "yyh_center_tv_lastupdatetime"));


        measureView(headerView);

        headerHeight = headerView.getMeasuredHeight();


        // hide the header above the list until the user pulls down
        headerView.setPadding(0, -1 * headerHeight, 0, 0);


        headerView.invalidate();

        addHeaderView(headerView, null, false);


        setOnScrollListener(this);


        rotateUpAnimation = new RotateAnimation(0.0f, 180.0f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(new LinearInterpolator());
        rotateUpAnimation.setDuration(250);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(new LinearInterpolator());
        rotateDownAnimation.setDuration(200);
        rotateDownAnimation.setFillAfter(true);


        refreshState = DONE;
        refreshEnabled = false;

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (refreshEnabled) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    if (firstVisibleItem == 0 && !isPulling) {
                        isPulling = true;
                        startY = (int) event.getY();
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (refreshState != REFRESHING && refreshState != LOADING) {
                        if (refreshState == PULLDOWN_TO_REFRESH) {
                            refreshState = DONE;
                            updateHeaderView();
                        }

                        if (refreshState == RELEASE_TO_REFRESH) {
                            refreshState = REFRESHING;
                            updateHeaderView();

                            if (refreshListener != null) {
                                refreshListener.onRefresh();
                            }
                        }
                    }
                    isPulling = false;
                    isFlipped = false;

                    break;


                case MotionEvent.ACTION_MOVE:
                    int tempY = (int) event.getY();

                    if (!isPulling && firstVisibleItem == 0) {
                        isPulling = true;
                        startY = tempY;
                    }

                    if (refreshState != REFRESHING && isPulling && refreshState != LOADING) {

                        if (refreshState == RELEASE_TO_REFRESH) {

                            setSelection(0);

                            if (((tempY - startY) / 3 < headerHeight)
                                    && (tempY - startY) > 0) {
                                refreshState = PULLDOWN_TO_REFRESH;
                                updateHeaderView();

                            } else if (tempY - startY <= 0) {
                                refreshState = DONE;
                                updateHeaderView();

                            }
                        }

                        if (refreshState == PULLDOWN_TO_REFRESH) {

                            setSelection(0);

                            if (((tempY - startY) / 3 >= headerHeight)) {
                                refreshState = RELEASE_TO_REFRESH;
                                isFlipped = true;
                                updateHeaderView();

                            } else if (tempY - startY <= 0) {
                                refreshState = DONE;
                                updateHeaderView();

                            }
                        }

                        if (refreshState == DONE) {
                            if (tempY - startY > 0) {
                                refreshState = PULLDOWN_TO_REFRESH;
                                updateHeaderView();

                            }
                        }

                        if (refreshState == PULLDOWN_TO_REFRESH) {
                            headerView.setPadding(0, -1 * headerHeight + (tempY - startY) / 3, 0, 0);

                        }

                        if (refreshState == RELEASE_TO_REFRESH) {
                            headerView.setPadding(0, (tempY - startY) / 3 - headerHeight, 0, 0);

                        }


                    }


                    break;

            }
        }

        return super.onTouchEvent(event);
    }

    private void updateHeaderView() {
        switch (refreshState) {
            case RELEASE_TO_REFRESH:
                arrowImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsText.setVisibility(View.VISIBLE);
                lastUpdateText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateUpAnimation);
                tipsText.setText("松开刷新");
                break;
            case PULLDOWN_TO_REFRESH:
                progressBar.setVisibility(View.GONE);
                tipsText.setVisibility(View.VISIBLE);
                lastUpdateText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);
                if (isFlipped) {
                    isFlipped = false;
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateDownAnimation);
                    tipsText.setText("下拉刷新");

                } else {
                    tipsText.setText("下拉刷新");

                }
                break;
            case REFRESHING:
                headerView.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                tipsText.setText("正在刷新...");
                lastUpdateText.setVisibility(View.VISIBLE);
                break;
            case DONE:
                headerView.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.setVisibility(View.GONE);
                arrowImage.clearAnimation();
                arrowImage.setImageResource(Res.getResId("drawable", "yyh_arrow_down"));
                tipsText.setText("下拉刷新");
                lastUpdateText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        refreshEnabled = true;
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }

    public void onRefreshComplete() {
        refreshState = DONE;
        String date = new SimpleDateFormat("yyyy年MM月dd日  HH:mm").format(new Date());
        lastUpdateText.setText("最近更新:" + date);
        updateHeaderView();
    }

    public void setAdapter(BaseAdapter adapter) {
        String date = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss").format(new Date());
        lastUpdateText.setText("最近更新:" + date);
        super.setAdapter(adapter);
    }

    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

}
