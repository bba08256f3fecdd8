/*
 * Shows a screen built from one cached FoundBean: a looping image carousel with dot indicators, a
 * featured activity card and a blog article card. On start the fragment asks FoundPresenter to
 * fetch fresh data, then draws whatever JSON is already cached in SharedPreferences under
 * "FoundBean". The presenter rewrites that cache on success and calls updateView again, so both
 * paths render from the same stored copy. On first run the fragment also steps the user through a
 * series of full-screen guide images laid over MainActivity. Clicks on the bound views open event,
 * list, detail or web pages, depending on the loaded data.
 */
package caltevex.pro.fragment.found;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.event.GameOfficial;
import caltevex.pro.activity.event.challengeinfo.Challengeinfo;
import caltevex.pro.activity.event.eventlist.EventListActivity;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.activity.event.gameinfo.GameinfoActivity;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.web.SharedWeb;
import caltevex.pro.mvp.MVPBaseFragment;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.Options;
import caltevex.pro.util.SharedPreferenceUtil;

/**
 * Acts as its own page-change listener, so carousel swipes move the highlighted dot.
 */
public class FoundFragment extends MVPBaseFragment<FoundContract.View,FoundPresenter> implements FoundContract.View, ViewPager.OnPageChangeListener {


    @BindView(R.id.found_bt_initiate)
    TextView foundBtInitiate;
    @BindView(R.id.found_viewpager)
    ViewPager foundViewpager;
    @BindView(R.id.found_viewgroup)
    LinearLayout foundViewgroup;
    @BindView(R.id.found_activity_name)
    TextView foundActivityName;
    @BindView(R.id.found_activity_pol_number)
    TextView foundActivityPolNumber;
    @BindView(R.id.found_activity_time)
    TextView foundActivityTime;
    @BindView(R.id.found_activity_gz)
    TextView foundActivityGz;
    @BindView(R.id.found_activity_head)
    ImageView foundActivityHead;
    @BindView(R.id.found_activity_actinfo)
    TextView foundActivityActinfo;
    @BindView(R.id.found_blogarticle_img)
    ImageView foundBlogarticleImg;
    @BindView(R.id.found_activity_more)
    RelativeLayout foundActivityMore;
    @BindView(R.id.found_blogarticle_name)
    TextView foundBlogarticleName;
    @BindView(R.id.found_blogarticle_where)
    TextView foundBlogarticleWhere;
    @BindView(R.id.found_blogarticle_time)
    TextView foundBlogarticleTime;
    @BindView(R.id.found_article)
    RelativeLayout foundArticle;
    @BindView(R.id.found_activity_top_info)
    LinearLayout foundActivityTopInfo;
    @BindView(R.id.found_activity_but_info)
    RelativeLayout foundActivityButInfo;
    @BindView(R.id.icon_eventzs)
    ImageView iconEventzs;
    @BindView(R.id.found_blogarticle_layout)
    RelativeLayout foundBlogarticleLayout;
    @BindView(R.id.icon_event)
    ImageView iconEvent;
    @BindView(R.id.found_activity_pol_state)
    TextView foundActivityPolState;
    @BindView(R.id.found_activity_icon)
    TextView foundActivityIcon;

    /**
     * Built once in onActivityCreated around mImageViews; later carousel refreshes reuse it.
     */
    FoundPagerAdapter mFoundPagerAdapter;
    /**
     * Carousel pages. This same list object is handed to the adapter once, and updateViewpager
     * clears and refills it in place.
     */
    List<View> mImageViews = new ArrayList<>();
    /**
     * Last parsed cache contents. It stays null until a non-empty cache has been read, which the
     * click handlers check for.
     */
    FoundBean data;
    /**
     * One dot per carousel image; initViewPager rebuilds it and setImageBackground recolours it.
     */
    private ImageView[] tips;
    int selectedPage;

    /**
     * Index into game_guide of the guide image now shown; it starts at 0 and only grows.
     */
    int ydCount;
    /**
     * Seven guide screens shown in order; the last index, 6, is where the final button gets its
     * listener.
     */
    int[] game_guide = {
            R.drawable.game_guide_1, R.drawable.game_guide_2,
            R.drawable.game_guide_3, R.drawable.game_guide_4,
            R.drawable.game_guide_5, R.drawable.game_guide_6
            ,R.drawable.game_guide_7
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fagment_found, container, false);
        // Binds the @BindView fields and the @OnClick handler to this layout; the fields are null
        // before this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before updateView, which is called below and can reach
        // initViewPager.
        mFoundPagerAdapter = new FoundPagerAdapter(mImageViews);
        // The fetch is asynchronous; its success handler caches the result and calls updateView
        // again.
        mPresenter.getFoundMainList();
        // A stored 0, or no value at all, means the guide has not been finished yet; 1 is written
        // once it is.
        int guide = (int) SharedPreferenceUtil.get(getContext(), "guide", 0);
        // This fragment must be hosted by MainActivity, whose mainGroup, foundGuide and
        // foundGuideBt views the guide drives.
        final MainActivity main = (MainActivity) getActivity();
        if (guide == 0) {
            main.mainGroup.setVisibility(View.GONE);
            main.foundGuide.setVisibility(View.VISIBLE);
            main.foundGuide.setBackgroundResource(game_guide[ydCount]);
            main.foundGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With 7 images, clicks 1 to 6 advance ydCount from 0 to 6. A seventh click on
                    // the image, with ydCount at 6, takes the else branch and closes the guide.
                    if (ydCount < game_guide.length-1) {
                        ydCount++;
                        if (ydCount == game_guide.length-1) {
                            // Only on reaching the last image is the button armed; besides closing
                            // the guide, it also opens the event type page.
                            main.foundGuideBt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    IntentUtil.startActivity(getActivity(), EventType.class);
                                    main.mainGroup.setVisibility(View.VISIBLE);
                                    main.foundGuide.setVisibility(View.GONE);
                                    // Storing 1 keeps the guide from showing on later launches.
                                    SharedPreferenceUtil.put(getContext(), "guide", 1);
                                }
                            });
                        }
                        main.foundGuide.setBackgroundResource(game_guide[ydCount]);
                    } else {
                        main.mainGroup.setVisibility(View.VISIBLE);
                        main.foundGuide.setVisibility(View.GONE);
                        SharedPreferenceUtil.put(getContext(), "guide", 1);
                    }
                }
            });

        }
        // Draws any cached data right away, before the fetch above returns.
        updateView();
    }


    /**
     * Rebuilds the dot row to match mImageViews and attaches the adapter; it runs after every
     * carousel refresh.
     */
    public void initViewPager() {
        tips = new ImageView[mImageViews.size()];
        // Clearing first keeps repeated refreshes from stacking extra dots.
        foundViewgroup.removeAllViews();
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(getContext());
            // Sizes are raw pixels: 20x20 dots spaced 20 px apart. params is the same object just
            // set on the view, so setting leftMargin afterwards still takes effect.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            imageView.setLayoutParams(params);
            if (i != 0) {
                params.leftMargin = 20;
            }
            tips[i] = imageView;
            // Dot 0 starts highlighted, to match the start position set below.
            if (i == 0) {
                tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                tips[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
            foundViewgroup.addView(imageView);
        }

        foundViewpager.setAdapter(mFoundPagerAdapter);
        foundViewpager.setOnPageChangeListener(this);
        // The start item is a multiple of the image count, so onPageSelected maps it to image 0.
        // For example, with 3 images it starts at 300, and 300 % 3 = 0.
        foundViewpager.setCurrentItem(mImageViews.size() * 100);
    }

    @Override
    public void updateView() {

        // Reads the copy that FoundPresenter stores. The empty-string default means nothing has
        // been cached yet, and the screen is left as it is.
        String json = (String) SharedPreferenceUtil.get(mActivity, "FoundBean", "");
        if (json != null && !json.equals("")) {
            data = JSON.parseObject(json, FoundBean.class);
            // All three sections are redrawn from the same parsed data.
            updateViewpager();
            updateActivity();
            updateArticle();
        }

    }

    /**
     * Turns each carousel entry into an ImageView that loads its pic with rounded corners.
     */
    public void updateViewpager() {
        // With an empty list the old pages are kept, but initViewPager still runs below.
        if (data.getCarouselList().size() > 0) {
            mImageViews.clear();
            for (FoundBean.CarouselListBean carouselListBean : data.getCarouselList()) {
                ImageView imageView = new ImageView(getContext());
                ImageLoader.getInstance().displayImage(carouselListBean.getPic(), imageView, Options.getRoundConnerPhotoOptions());
                mImageViews.add(imageView);
            }
            // One listener serves every page, so it looks up the link by selectedPage rather than
            // by a page argument.
            mFoundPagerAdapter.setOnItemListener(new FoundPagerAdapter.OnItemListener() {
                @Override
                public void onClick() {
                    // selectedPage is the index of the last selected page, set in
                    // setImageBackground, and chooses which link is opened.
                    IntentUtil.startActivity(getContext(), SharedWeb.class, "title", "精选诊所文章"
                            , "url", data.getCarouselList().get(selectedPage).getLinkurl(), "share", 3);
                }
            });
        }
        initViewPager();
    }

    /**
     * Fills the activity card; when there is no activity, the card keeps its previous contents.
     */
    public void updateActivity() {
        FoundBean.BrushingActivityBean brushingActivity = data.getBrushingActivity();
        if (brushingActivity != null) {
            // Types 1 and 2 pick an icon; any other type gets 0, which clears the background.
            foundActivityIcon.setBackgroundResource(mPresenter.getIconForType(brushingActivity.getType()));
            foundActivityName.setText("" + brushingActivity.getName());
            // Prefixing an empty string turns the value into text for setText.
            foundActivityPolNumber.setText("" + brushingActivity.getMemberCount());
            foundActivityTime.setText("时间: " + mPresenter.getDate(brushingActivity));
            foundActivityGz.setText("类型: " + brushingActivity.getRuleName());
            // The rule text is shown only when activityType is 1.
            foundActivityGz.setVisibility(brushingActivity.getActivityType() == 1 ? View.VISIBLE : View.GONE);
            ImageLoader.getInstance().displayImage(brushingActivity.getChampionHeadPic(),foundActivityHead, Options.getListCirCleOptions());
            foundActivityActinfo.setText(brushingActivity.getChampionDescription());
            // Statuses 0, 1 and 2 set both text and colour through the presenter; other values
            // give empty text and colour 0.
            foundActivityPolState.setText(mPresenter.getState(brushingActivity.getStatus()));
            foundActivityPolState.setTextColor(mPresenter.getStateColor(brushingActivity.getStatus()));
            // The champion avatar is shown only when isShowChampionHead is 1.
            foundActivityHead.setVisibility(brushingActivity.getIsShowChampionHead() == 1 ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Fills the article card; the add time is reformatted to year-month-day.
     */
    public void updateArticle() {
        ImageLoader.getInstance().displayImage(data.getBlogArticle().getPic(), foundBlogarticleImg, Options.getRoundConnerPhotoOptions());
        foundBlogarticleName.setText(data.getBlogArticle().getTitle());
        foundBlogarticleWhere.setText(data.getBlogArticle().getAuthor());
        foundBlogarticleTime.setText(DateUtil.strToDate(data.getBlogArticle().getAddtime(), "yyyy-MM-dd"));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager position keeps growing, so the modulo maps it back to an image. For example,
        // with 4 images, position 402 selects image 2.
        setImageBackground(position % mImageViews.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Records the current image for the carousel click handler and highlights only its dot.
     */
    private void setImageBackground(int selectItems) {
        selectedPage = selectItems;
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                tips[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    /**
     * One handler serves the six clickable views wired in FoundFragment_ViewBinding; it branches
     * on the view id.
     */
    @Override
    @OnClick({R.id.found_bt_initiate, R.id.found_activity_more, R.id.found_activity_but_info, R.id.found_activity_top_info, R.id.found_article, R.id.found_blogarticle_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.found_bt_initiate:
                // Passes from = 0 to the event type page, unlike the guide's final button, which
                // passes no extras.
                IntentUtil.startActivity(getActivity(), EventType.class, "from", 0);
                break;
            case R.id.found_activity_more:
                IntentUtil.startActivity(getActivity(), EventListActivity.class);
                break;
            case R.id.found_activity_top_info:
            case R.id.found_activity_but_info:
                // With no activity (or no data yet), the official event page is opened in place
                // of a detail page.
                if (data != null && data.getBrushingActivity() != null
                        && data.getBrushingActivity().getActivityId() != null) {
                    // Type 1 opens the game detail page and any other type opens the challenge
                    // page; both are keyed by the activity id.
                    if (data.getBrushingActivity().getType() == 1) {
                        IntentUtil.startActivity(getActivity(), GameinfoActivity.class, "id", data.getBrushingActivity().getActivityId());
                    } else {
                        IntentUtil.startActivity(getActivity(), Challengeinfo.class, "id", data.getBrushingActivity().getActivityId());
                    }
                } else {
                    IntentUtil.startActivity(getActivity(), GameOfficial.class);
                }
                break;
            case R.id.found_article:
                // Opens a fixed blog index page with share set to 1, whereas the carousel and the
                // article card pass 3.
                IntentUtil.startActivity(getActivity(), SharedWeb.class, "title", "精选诊所文章"
                        , "url", "http://clinic.example/blog/index/index/tid/21",
                        "share", 1);
                break;
            case R.id.found_blogarticle_layout:
                // The layout does nothing before data arrives or when the article has no URL.
                if(data != null && data.getBlogArticle().getUrl()!=null) {
                    IntentUtil.startActivity(getActivity(), SharedWeb.class, "title", "精选诊所活动"
                            , "url", data.getBlogArticle().getUrl(), "share", 3);
                }
                break;
            default:
                break;

        }
    }
}
