/*
 * Drives a fixed four-row home list. Row 0 is an image banner with a dot indicator that advances
 * on its own. Row 1 is a set of shortcut entries with unread badges, row 2 a card of up to two
 * pending tasks, and row 3 a card of up to two recent sign-in records. The caller supplies the
 * data lists and a more-listener at construction and pushes badge counts through setMsgCount; each
 * bind reads these fields directly. One Handler drives scrollRunnable every 3 seconds: it is built
 * on the first banner bind, then paused or restarted when the banner is dragged, detached or
 * attached.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.BannerBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.HomeSignBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.ImporyantNoticeBean;
import veltarix.ouzu.com.yizhengcitymanagement.modle.PublicsTaskListBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.FileListActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.LawListActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeListActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.PartyListActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.RuleListActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.SignLookActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.WorkStatusListActivity;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task.TaskInfoActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Banner pages, rebuilt on every bind of row 0. With one or two banners it holds extra copies,
     * so its size can differ from bannerlist's.
     */
    ArrayList<ImageView> imageList = new ArrayList<>();
    Context context;
    /**
     * Created on the thread that builds the adapter, so posted runnables run on that thread's
     * looper. All banner timing goes through this one handler, so removeCallbacks here cancels
     * every pending advance.
     */
    Handler handler = new Handler();
    List<BannerBean.BannerListBean> bannerlist;
    List<ImporyantNoticeBean.DataBean> imporyantNoticelist;
    List<PublicsTaskListBean.DataBean> needDealtList;
    List<HomeSignBean.DataBean> homeSign;
    /**
     * Self-reposting task that moves the banner one page forward. It stays null until row 0 is
     * first bound, which is why the attach and detach hooks check it before use.
     */
    private Runnable scrollRunnable;
    /**
     * Becomes true once scrollRunnable exists, so later binds of row 0 neither build a new
     * runnable nor post another start.
     */
    private boolean flag;
    /**
     * Badge counts for the six shortcut entries in row 1. All start at zero, which keeps every
     * badge hidden until setMsgCount runs.
     */
    private int msgCount = 0;
    private int fileCount = 0;
    private int statusCount = 0;
    private int partyCount = 0;
    private int lawCount = 0;
    private int ruleCount = 0;
    //加载更多
    OnClickMoreListener listener;

    List<String> list;
    /**
     * Keeps the given lists by reference without copying, so later changes to them show on the
     * next bind. Binding calls size() on each list unchecked, so none may be null.
     */
    public HomePageAdapter(Context context, List<BannerBean.BannerListBean> bannerlist,
                           List<ImporyantNoticeBean.DataBean> imporyantNoticelist,
                           List<PublicsTaskListBean.DataBean> needDealtList,
                           List<HomeSignBean.DataBean> homeSign,
                           OnClickMoreListener listener) {
        this.context = context;
        this.bannerlist = bannerlist;
        this.imporyantNoticelist = imporyantNoticelist;
        this.needDealtList = needDealtList;
        this.homeSign = homeSign;
        this.listener = listener;
    }

    /**
     * Replaces all six badge counts at once and rebinds every row. This includes the banner, which
     * is rebuilt and jumped back to page 200 as a side effect.
     */
    public void setMsgCount(int msgCount, int fileCount, int statusCount, int partyCount, int lawCount, int ruleCount) {
        this.msgCount = msgCount;
        this.fileCount = fileCount;
        this.statusCount = statusCount;
        this.partyCount = partyCount;
        this.lawCount = lawCount;
        this.ruleCount = ruleCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 each get their own type, and any later position gets 3. With
        // getItemCount fixed at 4, every position has a distinct type; for example, position 3
        // gives type 3.
        int returnValue = position == 0 ? 0 : (position == 1 ? 1 : position == 2 ? 2 : 3);
        return returnValue;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            holder = new HomePageAdapter.ViewPageHolder(LayoutInflater.from(context).inflate(R.layout.item_homepage_0, parent, false));
        } else if (viewType == 1) {
            holder = new ViewDataHolder3(LayoutInflater.from(context).inflate(R.layout.item_home_important_layout, parent, false));
        } else if (viewType == 2) {
            holder = new ViewDataHolder(LayoutInflater.from(context).inflate(R.layout.item_homepage_1, parent, false));
        } else {
            holder = new ViewDataHolder1(LayoutInflater.from(context).inflate(R.layout.item_homepage_2, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Uses the same position-to-type rule as onCreateViewHolder, so each cast below matches
        // the holder built for that type.
        switch (getItemViewType(position)) {
            case 0:
                final ViewPageHolder holder0 = (ViewPageHolder) holder;
                // Clears both the page list and the dot group first; without this, a rebind would
                // append a second set of pages and dots.
                imageList.clear();
                holder0.rgHomepageItem0.removeAllViews();

                // Adds one page and one dot per banner, so the dot group's child count equals
                // bannerlist.size(). The modulo lookups below rely on that.
                for (int i = 0; i < bannerlist.size(); i++) {

                    ImageView image = new ImageView(context);
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The URL is the host image prefix plus the banner's relative path, and one
                    // drawable serves as both placeholder and error image.
                    Glide.with(context)
                            .load(AppContents.getHostImageUrl() + bannerlist.get(i).getImage_url() + "")
                            .error(R.drawable.pic_mortp)
                            .placeholder(R.drawable.pic_mortp)
                            .into(image);
                    imageList.add(image);

                    // 底部小圆点
                    RadioButton rb = new RadioButton(context);
                    // Swaps the radio button's own mark for a transparent one, so only the
                    // background drawable shows the checked state.
                    rb.setButtonDrawable(android.R.color.transparent);
                    rb.setBackgroundResource(R.drawable.radio);
                    holder0.rgHomepageItem0.addView(rb);
                }
                //只有2张图片
                if (imageList.size() == 2) {

                    // With two banners, a second copy of both is appended, giving four pages in
                    // the order A, B, A, B, so page i shows banner i % 2.
                    for (int i = 0; i < bannerlist.size(); i++) {
                        ImageView image = new ImageView(context);
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(context)
                                .load(AppContents.getHostImageUrl() + bannerlist.get(i).getImage_url() + "")
                                .error(R.drawable.pic_mortp)
                                .placeholder(R.drawable.pic_mortp)
                                .into(image);
                        imageList.add(image);
                    }
                } else if (imageList.size() == 1) {
                    // With one banner, three more copies of it are added, so all four pages show
                    // banner 0. get(0) is in range here because the size was 1.
                    for (int i = 0; i < 3; i++) {
                        ImageView image = new ImageView(context);
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(context)
                                .load(AppContents.getHostImageUrl() + bannerlist.get(0).getImage_url() + "")
                                .error(R.drawable.pic_mortp)
                                .placeholder(R.drawable.pic_mortp)
                                .into(image);
                        imageList.add(image);
                    }
                }
                // An empty banner list leaves no pages, so the pager is hidden rather than given
                // an adapter.
                if (imageList.size() > 0) {
                    holder0.vpHomepageItem0.setVisibility(View.VISIBLE);
                    holder0.vpHomepageItem0.setAdapter(new MyPageAdapter(context, imageList, bannerlist));
                    // Starts at page 200 and checks dot 200 % banner count to match. With 3
                    // banners that is dot 2; with 1 or 2 banners it is dot 0. onPageSelected uses
                    // the same modulo, so the two must agree.
                    holder0.vpHomepageItem0.setCurrentItem(200);
                    holder0.rgHomepageItem0.check(holder0.rgHomepageItem0.getChildAt(200 % bannerlist.size()).getId());
                } else {
                    holder0.vpHomepageItem0.setVisibility(View.GONE);
                }


                // A new listener is set on every bind, replacing the previous one. Its wasDragging
                // flag records whether the current scroll began with a touch.
                holder0.vpHomepageItem0.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    boolean wasDragging;

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // With one banner the single dot is left alone. Otherwise the dot at
                        // position % count is checked; for example, page 205 with 3 banners checks
                        // dot 1.
                        if (bannerlist.size() == 1) {
                            //什么都不干
                        } else {
                            RadioButton rb = (RadioButton) holder0.rgHomepageItem0.getChildAt(position % bannerlist.size());
                            holder0.rgHomepageItem0.check(rb.getId());
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        switch (state) {
                            case ViewPager.SCROLL_STATE_DRAGGING:
                                // Cancels any pending advance while the finger is down, so the
                                // pager is not moved during a drag.
                                handler.removeCallbacks(scrollRunnable);
                                wasDragging = true;
                                break;

                            // 手指松开后，状态变为此，3秒后启动自动滚动
                            case ViewPager.SCROLL_STATE_IDLE:
                                // Only an idle state that follows a drag restarts the 3-second
                                // wait, because scrollRunnable already reposts itself after its
                                // own moves. With one banner nothing is posted and wasDragging
                                // stays true.
                                if (wasDragging) {
                                    if (bannerlist.size() == 1) {
                                        //什么都不干
                                    } else {
                                        handler.postDelayed(scrollRunnable, 3000);
                                        wasDragging = false;
                                    }
                                }
                                break;
                        }
                    }
                });

                // 处理广告自动滚动
                if(!flag) {
                    // Built once, it captures the holder from this first bind and always moves
                    // that holder's pager, even if row 0 is later bound to another holder.
                    scrollRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Checked on every run, so if bannerlist shrinks to one item the loop
                            // ends by not reposting.
                            if (bannerlist.size() == 1) {
                                //什么都不干
                            } else {
                                // Moves one page forward and posts itself again, giving a 3-second
                                // loop that runs until its callbacks are removed.
                                holder0.vpHomepageItem0.setCurrentItem(holder0.vpHomepageItem0.getCurrentItem() + 1);
                                handler.postDelayed(this, 3000);
                            }
                        }
                    };
                    // Set before the first post, so any later bind skips both creating a runnable
                    // and starting the loop.
                    flag = true;
                    // 进入页面后启动自动滚动
                    if (bannerlist.size() == 1) {
                        //什么都不干
                    } else {
                        // Starts the loop once. Later restarts come only from the drag handler and
                        // onViewAttachedToWindow.
                        handler.postDelayed(scrollRunnable, 3000);
                    }
                }
                break;
            case 1:
                // Each shortcut area opens its list screen directly. Listeners are replaced on
                // every bind, which is harmless because they capture nothing that depends on the
                // position.
                final ViewDataHolder3 vh3 = ((ViewDataHolder3) holder);
                //重要通知
                vh3.llNotiy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, NoticeListActivity.class));
                    }
                });
                //重要文件
                vh3.llFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, FileListActivity.class));
                    }
                });
                //各项工作状态
                vh3.llStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, WorkStatusListActivity.class));
                    }
                });
                //党建园地
                vh3.llParty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, PartyListActivity.class));
                    }
                });
                //法律法规
                vh3.llLaw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, LawListActivity.class));
                    }
                });
                //规章制度
                vh3.llRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, RuleListActivity.class));
                    }
                });

                // Badge rule, repeated below for each of the six counts. Zero or less makes the
                // badge INVISIBLE, so it keeps its space in the layout; above 99 shows 99+;
                // otherwise the number is shown. For example, 0 hides, 42 shows 42 and 150 shows
                // 99+.
                if (msgCount <= 0) {
                    vh3.notiy.setVisibility(View.INVISIBLE);
                } else {
                    vh3.notiy.setVisibility(View.VISIBLE);
                    if (msgCount > 99) {
                        vh3.notiy.setText("99+");
                    } else {
                        vh3.notiy.setText(msgCount + "");
                    }
                }

                if (fileCount <= 0) {
                    vh3.file.setVisibility(View.INVISIBLE);
                }else {
                    vh3.file.setVisibility(View.VISIBLE);
                    if (fileCount > 99) {
                        vh3.file.setText("99+");
                    } else {
                        vh3.file.setText(fileCount + "");
                    }
                }

                if (statusCount <= 0) {
                    vh3.status.setVisibility(View.INVISIBLE);
                }else {
                    vh3.status.setVisibility(View.VISIBLE);
                    if (statusCount > 99) {
                        vh3.status.setText("99+");
                    } else {
                        vh3.status.setText(statusCount + "");
                    }
                }

                if (partyCount <= 0) {
                    vh3.party.setVisibility(View.INVISIBLE);
                }else {
                    vh3.party.setVisibility(View.VISIBLE);
                    if (partyCount > 99) {
                        vh3.party.setText("99+");
                    } else {
                        vh3.party.setText(partyCount + "");
                    }
                }

                if (lawCount <= 0) {
                    vh3.law.setVisibility(View.INVISIBLE);
                }else {
                    vh3.law.setVisibility(View.VISIBLE);
                    if (lawCount > 99) {
                        vh3.law.setText("99+");
                    } else {
                        vh3.law.setText(lawCount + "");
                    }
                }

                if (ruleCount <= 0) {
                    vh3.rule.setVisibility(View.INVISIBLE);
                }else {
                    vh3.rule.setVisibility(View.VISIBLE);
                    if (ruleCount > 99) {
                        vh3.rule.setText("99+");
                    } else {
                        vh3.rule.setText(ruleCount + "");
                    }
                }

                break;
            case 2:
                // The card has two fixed slots, and each is shown only when its list has at least
                // that many entries. Items beyond the second never appear here.
                final ViewDataHolder holder1 = (ViewDataHolder) holder;
                if (position == 1) {
                    //重要通知
                    holder1.llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, NoticeListActivity.class));
                        }
                    });
                    holder1.tvType.setText("重要通知");
                    if (imporyantNoticelist.size() >= 1) {
                        holder1.llNember1.setVisibility(View.VISIBLE);
                        holder1.tvTitle1.setText(imporyantNoticelist.get(0).getTitle());
                        holder1.tvAddress1.setText(imporyantNoticelist.get(0).getName());
                        holder1.tvName1.setText(imporyantNoticelist.get(0).getUsername());
                        holder1.tvTime1.setText(DateUtils.getAfterTimeThree(imporyantNoticelist.get(0).getCreatetime()));
                        holder1.ivFile1.setVisibility(View.GONE);
                        if (imporyantNoticelist.get(0).getNot_read_count() == 0) {
                            holder1.ll_item1.setVisibility(View.GONE);
                        } else {
                            holder1.ll_item1.setVisibility(View.VISIBLE);
                            holder1.tv_unread3.setVisibility(View.GONE);
                            holder1.tv_unread1.setVisibility(View.VISIBLE);
                            holder1.tv_unread1.setText(imporyantNoticelist.get(0).getNot_read_count() + "人未读");
                            holder1.tv_unread1.setTextColor(Color.parseColor("#E43D3D"));
                        }
                        if (imporyantNoticelist.get(0).getImage().length() == 0) {
                            holder1.tvImage1.setVisibility(View.GONE);
                        } else {
                            holder1.tvImage1.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(AppContents.getHostImageUrl() + imporyantNoticelist.get(0).getImage() + "")
                                    .error(R.drawable.pic_mortp_liebiao)
                                    .placeholder(R.drawable.pic_mortp_liebiao)
                                    .into(holder1.tvImage1);
                        }
                        holder1.llNember1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, NoticeImfoActivity.class).putExtra("id", imporyantNoticelist.get(0).getId() + ""));
                            }
                        });
                    } else {
                        holder1.llNember1.setVisibility(View.GONE);
                    }

                    if (imporyantNoticelist.size() >= 2) {
                        holder1.llNember2.setVisibility(View.VISIBLE);
                        holder1.tvTitle2.setText(imporyantNoticelist.get(1).getTitle());
                        holder1.tvAddress2.setText(imporyantNoticelist.get(1).getName());
                        holder1.tvName2.setText(imporyantNoticelist.get(1).getUsername());
                        holder1.tvTime2.setText(DateUtils.getAfterTimeThree(imporyantNoticelist.get(1).getCreatetime()));
                        holder1.ivFile2.setVisibility(View.GONE);
                        if (imporyantNoticelist.get(1).getNot_read_count() == 0) {
                            holder1.ll_item2.setVisibility(View.GONE);
                        } else {
                            holder1.ll_item2.setVisibility(View.VISIBLE);
                            holder1.tv_unread4.setVisibility(View.GONE);
                            holder1.tv_unread2.setVisibility(View.VISIBLE);
                            holder1.tv_unread2.setText(imporyantNoticelist.get(1).getNot_read_count() + "人未读");
                            holder1.tv_unread2.setTextColor(Color.parseColor("#E43D3D"));
                        }
                        if (imporyantNoticelist.get(1).getImage().length() == 0) {
                            holder1.ivImage2.setVisibility(View.GONE);
                        } else {
                            holder1.ivImage2.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(AppContents.getHostImageUrl() + imporyantNoticelist.get(1).getImage() + "")
                                    .error(R.drawable.pic_mortp_liebiao)
                                    .placeholder(R.drawable.pic_mortp_liebiao)
                                    .into(holder1.ivImage2);
                        }
                        holder1.llNember2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, NoticeImfoActivity.class).putExtra("id", imporyantNoticelist.get(1).getId() + ""));
                            }
                        });
                    } else {
                        holder1.llNember2.setVisibility(View.GONE);
                    }
                } else {
                    //待办任务
                    holder1.llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hands the tap to the caller's listener instead of opening a screen
                            // itself, unlike the other more links.
                            listener.onClickMore();
                        }
                    });
                    holder1.tvType.setText("待办任务");
                    // Slot 1 shows the first task. With an empty list the slot is hidden, and its
                    // child views keep whatever an earlier bind set.
                    if (needDealtList.size() >= 1) {
                        holder1.llNember1.setVisibility(View.VISIBLE);
                        holder1.tvTitle1.setText(needDealtList.get(0).getTitle());
                        holder1.tvAddress1.setText(needDealtList.get(0).getName());
                        holder1.tvName1.setText(needDealtList.get(0).getUsername());
                        holder1.tvTime1.setText(DateUtils.getAfterTimeThree(needDealtList.get(0).getCreatetime()));
                        // Only a file value of exactly 1 shows the attachment icon; any other
                        // value hides it.
                        if (needDealtList.get(0).getFile() == 1) {
                            holder1.ivFile1.setVisibility(View.VISIBLE);
                        } else {
                            holder1.ivFile1.setVisibility(View.GONE);
                        }
                        // The unread row is hidden only when both counts are zero. Otherwise each
                        // half shows on its own: for example, forward 3 and review 0 shows only
                        // the forward part, with 3 followed by a fixed suffix in a fixed text
                        // color.
                        if (needDealtList.get(0).getForward_count() == 0 && needDealtList.get(0).getReview_count() == 0) {
                            holder1.llTaskUnread1.setVisibility(View.GONE);
                        } else {
                            holder1.llTaskUnread1.setVisibility(View.VISIBLE);
                            if (needDealtList.get(0).getForward_count() == 0) {
                                holder1.ivForwardUnread1.setVisibility(View.GONE);
                                holder1.tvForwardUnread1.setVisibility(View.GONE);
                            } else {
                                holder1.ivForwardUnread1.setVisibility(View.VISIBLE);
                                holder1.tvForwardUnread1.setVisibility(View.VISIBLE);
                                holder1.tvForwardUnread1.setText(needDealtList.get(0).getForward_count() + "人未读");
                                holder1.tvForwardUnread1.setTextColor(Color.parseColor("#E43D3D"));
                            }
                            if (needDealtList.get(0).getReview_count() == 0) {
                                holder1.tvReviewUnread1.setVisibility(View.GONE);
                                holder1.ivReviewUnread1.setVisibility(View.GONE);
                            } else {
                                holder1.tvReviewUnread1.setVisibility(View.VISIBLE);
                                holder1.ivReviewUnread1.setVisibility(View.VISIBLE);
                                holder1.tvReviewUnread1.setText(needDealtList.get(0).getReview_count() + "人未读");
                                holder1.tvReviewUnread1.setTextColor(Color.parseColor("#E43D3D"));
                            }
                        }
                        // getContent_image() must not be null, since length() is called on it. An
                        // empty string hides the thumbnail instead of loading the bare host
                        // prefix.
                        if (needDealtList.get(0).getContent_image().length() == 0) {
                            holder1.tvImage1.setVisibility(View.GONE);
                        } else {
                            holder1.tvImage1.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(AppContents.getHostImageUrl() + needDealtList.get(0).getContent_image() + "")
                                    .error(R.drawable.pic_mortp_liebiao)
                                    .placeholder(R.drawable.pic_mortp_liebiao)
                                    .into(holder1.tvImage1);
                        }
                        // A p_id of 0 selects one icon, and any other value selects the other.
                        if (needDealtList.get(0).getP_id() == 0) {
                            holder1.iv_isson1.setImageResource(R.drawable.icon_zrkwn);
                        } else {
                            holder1.iv_isson1.setImageResource(R.drawable.icon_zotw);
                        }
                        // Passes the task id to the detail screen as a string extra named id.
                        holder1.llNember1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, TaskInfoActivity.class).putExtra("id", needDealtList.get(0).getId()+""));
                            }
                        });
                    } else {
                        holder1.llNember1.setVisibility(View.GONE);
                    }

                    // Slot 2 applies the slot 1 rules to the second task, using the views ending
                    // in 2.
                    if (needDealtList.size() >= 2) {
                        holder1.llNember2.setVisibility(View.VISIBLE);
                        holder1.tvTitle2.setText(needDealtList.get(1).getTitle());
                        holder1.tvAddress2.setText(needDealtList.get(1).getName());
                        holder1.tvName2.setText(needDealtList.get(1).getUsername());
                        holder1.tvTime2.setText(DateUtils.getAfterTimeThree(needDealtList.get(1).getCreatetime()));
                        if (needDealtList.get(1).getFile() == 1) {
                            holder1.ivFile2.setVisibility(View.VISIBLE);
                        } else {
                            holder1.ivFile2.setVisibility(View.GONE);
                        }
                        if (needDealtList.get(1).getForward_count() == 0 && needDealtList.get(1).getReview_count() == 0) {
                            holder1.llTaskUnread2.setVisibility(View.GONE);
                        } else {
                            holder1.llTaskUnread2.setVisibility(View.VISIBLE);
                            if (needDealtList.get(1).getForward_count() == 0) {
                                holder1.ivForwardUnread2.setVisibility(View.GONE);
                                holder1.tvForwardUnread2.setVisibility(View.GONE);
                            } else {
                                holder1.ivForwardUnread2.setVisibility(View.VISIBLE);
                                holder1.tvForwardUnread2.setVisibility(View.VISIBLE);
                                holder1.tvForwardUnread2.setText(needDealtList.get(1).getForward_count() + "人未读");
                                holder1.tvForwardUnread2.setTextColor(Color.parseColor("#E43D3D"));
                            }
                            if (needDealtList.get(1).getReview_count() == 0) {
                                holder1.tvReviewUnread2.setVisibility(View.GONE);
                                holder1.ivReviewUnread2.setVisibility(View.GONE);
                            } else {
                                holder1.tvReviewUnread2.setVisibility(View.VISIBLE);
                                holder1.ivReviewUnread2.setVisibility(View.VISIBLE);
                                holder1.tvReviewUnread2.setText(needDealtList.get(1).getReview_count() + "人未读");
                                holder1.tvReviewUnread2.setTextColor(Color.parseColor("#E43D3D"));
                            }
                        }
                        if (needDealtList.get(1).getContent_image().length() == 0) {
                            holder1.ivImage2.setVisibility(View.GONE);
                        } else {
                            holder1.ivImage2.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(AppContents.getHostImageUrl() + needDealtList.get(1).getContent_image() + "")
                                    .error(R.drawable.pic_mortp_liebiao)
                                    .placeholder(R.drawable.pic_mortp_liebiao)
                                    .into(holder1.ivImage2);
                        }
                        if (needDealtList.get(1).getP_id() == 0) {
                            holder1.iv_isson2.setImageResource(R.drawable.icon_zrkwn);
                        } else {
                            holder1.iv_isson2.setImageResource(R.drawable.icon_zotw);
                        }
                        holder1.llNember2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, TaskInfoActivity.class).putExtra("id", needDealtList.get(1).getId()+""));
                            }
                        });
                    } else {
                        holder1.llNember2.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                // Row 3 has two fixed slots filled from the first two records of homeSign, with
                // the same show-or-hide rule as the task card.
                final ViewDataHolder1 holder2 = (ViewDataHolder1) holder;
                holder2.llMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, SignLookActivity.class));
                    }
                });
                if (homeSign.size() >= 1) {
                    HomeSignBean.DataBean bean = homeSign.get(0);
                    holder2.llItem1.setVisibility(View.VISIBLE);
                    // The record's address goes into a view named ivSignAddress, which is bound as
                    // a TextView.
                    holder2.ivSignAddress.setText(bean.getAttendace_address());
                    // getAttendace_time() must hold a decimal long. Anything else makes
                    // Long.parseLong throw NumberFormatException during binding.
                    holder2.ivSignTime.setText(DateUtils.getAfterTime(Long.parseLong(bean.getAttendace_time())));
                    // A null or empty description hides the text view instead of leaving a blank
                    // line.
                    if (TextUtils.isEmpty(bean.getAttendace_description())) {
                        holder2.tvSignContent.setVisibility(View.GONE);
                    } else {
                        holder2.tvSignContent.setVisibility(View.VISIBLE);
                        holder2.tvSignContent.setText(bean.getAttendace_description());
                    }
                    holder2.tv_name1.setText(bean.getUsername());
                    holder2.tv_d1.setText("(" + bean.getName() + ")");
                    String signtype = "";
                    // Appends each attendance kind followed by a comma, then drops the final
                    // character. For example, kinds X and Y build X,Y, and then X,Y.
                    for (int j = 0; j < bean.getAttendace_type().size(); j++) {
                        signtype += bean.getAttendace_type().get(j).getAttendance_kind() + ",";
                    }
                    // The emptiness check keeps substring from running with end index -1 when
                    // there are no kinds, which would throw.
                    if (!TextUtils.isEmpty(signtype)) {
                        signtype = signtype.substring(0, signtype.length() - 1);
                    }
                    holder2.tv_signtype1.setText(signtype);
                    // This local list hides the banner field of the same name. It is final so the
                    // click listeners below can capture it.
                    final List<String> imageList = bean.getAttendace_image();
                    // Shows up to three thumbnails, each only if all earlier ones exist. For
                    // example, two images show the first two and hide the third. Images past the
                    // third get no thumbnail but still reach the viewer.
                    if (imageList.size() >= 1) {
                        holder2.ivSignImage1.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load(AppContents.getHostImageUrl() + imageList.get(0) + "")
                                .error(R.drawable.pic_mortp_liebiao)
                                .placeholder(R.drawable.pic_mortp_liebiao)
                                .into(holder2.ivSignImage1);
                        if (imageList.size() >= 2) {
                            holder2.ivSignImage2.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(AppContents.getHostImageUrl() + imageList.get(1) + "")
                                    .error(R.drawable.pic_mortp_liebiao)
                                    .placeholder(R.drawable.pic_mortp_liebiao)
                                    .into(holder2.ivSignImage2);
                            if (imageList.size() >= 3) {
                                holder2.ivSignImage3.setVisibility(View.VISIBLE);
                                Glide.with(context)
                                        .load(AppContents.getHostImageUrl() + imageList.get(2) + "")
                                        .error(R.drawable.pic_mortp_liebiao)
                                        .placeholder(R.drawable.pic_mortp_liebiao)
                                        .into(holder2.ivSignImage3);
                            } else {
                                holder2.ivSignImage3.setVisibility(View.GONE);
                            }
                        } else {
                            holder2.ivSignImage2.setVisibility(View.GONE);
                            holder2.ivSignImage3.setVisibility(View.GONE);
                        }
                    } else {
                        holder2.ivSignImage1.setVisibility(View.GONE);
                        holder2.ivSignImage2.setVisibility(View.GONE);
                        holder2.ivSignImage3.setVisibility(View.GONE);
                    }
                    // Listeners are set even on hidden thumbnails. Each passes a fixed index, so
                    // the viewer opens on the matching picture.
                    holder2.ivSignImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookMoKuaiImage(0, imageList);
                        }
                    });
                    holder2.ivSignImage2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookMoKuaiImage(1, imageList);
                        }
                    });
                    holder2.ivSignImage3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookMoKuaiImage(2, imageList);
                        }
                    });
                } else {
                    holder2.llItem1.setVisibility(View.GONE);
                }

                if (homeSign.size() >= 2) {
                    // Slot 2 repeats these steps for the second record. Its text and image views
                    // end in 1, while its name, label and type views end in 2.
                    HomeSignBean.DataBean bean = homeSign.get(1);
                    holder2.llItem2.setVisibility(View.VISIBLE);
                    holder2.ivSignAddress1.setText(bean.getAttendace_address());
                    holder2.ivSignTime1.setText(DateUtils.getAfterTime(Long.parseLong(bean.getAttendace_time())));
                    if (TextUtils.isEmpty(bean.getAttendace_description())) {
                        holder2.tvSignContent1.setVisibility(View.GONE);
                    } else {
                        holder2.tvSignContent1.setVisibility(View.VISIBLE);
                        holder2.tvSignContent1.setText(bean.getAttendace_description());
                    }
                    holder2.tv_name2.setText(bean.getUsername());
                    holder2.tv_d2.setText("(" + bean.getName() + ")");
                    String signtype = "";
                    for (int j = 0; j < bean.getAttendace_type().size(); j++) {
                        signtype += bean.getAttendace_type().get(j).getAttendance_kind() + ",";
                    }
                    if (!TextUtils.isEmpty(signtype)) {
                        signtype = signtype.substring(0, signtype.length() - 1);
                    }
                    holder2.tv_signtype2.setText(signtype);
                    // A separate capture for the second record, so its thumbnails open its own
                    // images, not the first record's.
                    final List<String> imageList = bean.getAttendace_image();
                    if (imageList.size() >= 1) {
                        holder2.ivSignImage11.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load(AppContents.getHostImageUrl() + imageList.get(0) + "")
                                .error(R.drawable.pic_mortp_liebiao)
                                .placeholder(R.drawable.pic_mortp_liebiao)
                                .into(holder2.ivSignImage11);
                        if (imageList.size() >= 2) {
                            holder2.ivSignImage21.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(AppContents.getHostImageUrl() + imageList.get(1) + "")
                                    .error(R.drawable.pic_mortp_liebiao)
                                    .placeholder(R.drawable.pic_mortp_liebiao)
                                    .into(holder2.ivSignImage21);
                            if (imageList.size() >= 3) {
                                holder2.ivSignImage31.setVisibility(View.VISIBLE);
                                Glide.with(context)
                                        .load(AppContents.getHostImageUrl() + imageList.get(2) + "")
                                        .error(R.drawable.pic_mortp_liebiao)
                                        .placeholder(R.drawable.pic_mortp_liebiao)
                                        .into(holder2.ivSignImage31);
                            } else {
                                holder2.ivSignImage31.setVisibility(View.GONE);
                            }
                        } else {
                            holder2.ivSignImage21.setVisibility(View.GONE);
                            holder2.ivSignImage31.setVisibility(View.GONE);
                        }
                    } else {
                        holder2.ivSignImage11.setVisibility(View.GONE);
                        holder2.ivSignImage21.setVisibility(View.GONE);
                        holder2.ivSignImage31.setVisibility(View.GONE);
                    }
                    holder2.ivSignImage11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookMoKuaiImage(0, imageList);
                        }
                    });
                    holder2.ivSignImage21.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookMoKuaiImage(1, imageList);
                        }
                    });
                    holder2.ivSignImage31.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookMoKuaiImage(2, imageList);
                        }
                    });
                } else {
                    holder2.llItem2.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Builds the full URL list for the picture viewer and opens it at index num. Empty entries
     * become empty strings rather than being dropped, so positions stay aligned with the thumbnail
     * indexes. For example, with a.jpg, an empty entry and c.jpg, num 2 opens on the entry built
     * from c.jpg.
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            if (!TextUtils.isEmpty(imageList.get(i))) {
                images.add(AppContents.getHostImageUrl() + imageList.get(i));
            } else {
                images.add("");
            }
        }
        // Viewer setup: it starts at num, shows the page number, offers no download and uses a
        // fixed placeholder drawable.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(images)
                .setPosition(num)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();
        // Starts the viewer from the adapter's context.
        ImagePagerActivity.startActivity(context, config);
    }

    @Override
    public int getItemCount() {
        // Always four rows, whatever the lists hold; an empty list only hides parts of its row.
        return 4;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 重新显示时恢复自动滚动
        if (holder instanceof ViewPageHolder && scrollRunnable != null && bannerlist.size() != 1) {
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, 3000);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // 离开窗口时停止自动滚动
        if (holder instanceof ViewPageHolder && scrollRunnable != null) {
            // Stops the loop while the banner is off screen, so the pager is not moved in the
            // background.
            handler.removeCallbacks(scrollRunnable);
        }
    }

    /**
     * Holder for row 0. Its pager and dot group are refilled on every bind.
     */
    class ViewPageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vp_homepage_item0)
        ViewPager vpHomepageItem0;
        @BindView(R.id.rg_homepage_item0)
        RadioGroup rgHomepageItem0;

        ViewPageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for row 2's two-slot card. The views for each slot carry the suffix 1 or 2.
     */
    class ViewDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_image1)
        ImageView tvImage1;
        @BindView(R.id.tv_address1)
        TextView tvAddress1;
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.tv_time1)
        TextView tvTime1;
        @BindView(R.id.ll_nember1)
        LinearLayout llNember1;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;
        @BindView(R.id.iv_image2)
        ImageView ivImage2;
        @BindView(R.id.tv_address2)
        TextView tvAddress2;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.ll_nember2)
        LinearLayout llNember2;
        @BindView(R.id.iv_isson1)
        ImageView iv_isson1;
        @BindView(R.id.iv_isson2)
        ImageView iv_isson2;
        @BindView(R.id.tv_unread1)
        TextView tv_unread1;
        @BindView(R.id.tv_unread2)
        TextView tv_unread2;
        @BindView(R.id.tv_unread3)
        TextView tv_unread3;
        @BindView(R.id.tv_unread4)
        TextView tv_unread4;
        @BindView(R.id.ll_item1)
        LinearLayout ll_item1;
        @BindView(R.id.ll_item2)
        LinearLayout ll_item2;

        @BindView(R.id.iv_forward_unread1)
        ImageView ivForwardUnread1;
        @BindView(R.id.tv_forward_unread1)
        TextView tvForwardUnread1;
        @BindView(R.id.iv_review_unread1)
        ImageView ivReviewUnread1;
        @BindView(R.id.tv_review_unread1)
        TextView tvReviewUnread1;
        @BindView(R.id.ll_task_unread1)
        LinearLayout llTaskUnread1;

        @BindView(R.id.iv_forward_unread2)
        ImageView ivForwardUnread2;
        @BindView(R.id.tv_forward_unread2)
        TextView tvForwardUnread2;
        @BindView(R.id.iv_review_unread2)
        ImageView ivReviewUnread2;
        @BindView(R.id.tv_review_unread2)
        TextView tvReviewUnread2;
        @BindView(R.id.ll_task_unread2)
        LinearLayout llTaskUnread2;
        @BindView(R.id.iv_file2)
        ImageView ivFile2;
        @BindView(R.id.iv_file1)
        ImageView ivFile1;


        ViewDataHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for row 3's two sign-in records. The first record uses ivSignAddress, ivSignTime,
     * tvSignContent and ivSignImage1 to 3, and the second uses the same names with a trailing 1.
     * The name, label and type views end in 1 and 2 instead.
     */
    class ViewDataHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.tv_sign_content)
        TextView tvSignContent;
        @BindView(R.id.iv_sign_image1)
        ImageView ivSignImage1;
        @BindView(R.id.iv_sign_image2)
        ImageView ivSignImage2;
        @BindView(R.id.iv_sign_image3)
        ImageView ivSignImage3;
        @BindView(R.id.iv_sign_address)
        TextView ivSignAddress;
        @BindView(R.id.iv_sign_time)
        TextView ivSignTime;
        @BindView(R.id.ll_item1)
        LinearLayout llItem1;
        @BindView(R.id.tv_sign_content1)
        TextView tvSignContent1;
        @BindView(R.id.iv_sign_image11)
        ImageView ivSignImage11;
        @BindView(R.id.iv_sign_image21)
        ImageView ivSignImage21;
        @BindView(R.id.iv_sign_image31)
        ImageView ivSignImage31;
        @BindView(R.id.iv_sign_address1)
        TextView ivSignAddress1;
        @BindView(R.id.iv_sign_time1)
        TextView ivSignTime1;
        @BindView(R.id.ll_item2)
        LinearLayout llItem2;
        @BindView(R.id.tv_name1)
        TextView tv_name1;
        @BindView(R.id.tv_d1)
        TextView tv_d1;
        @BindView(R.id.tv_signtype1)
        TextView tv_signtype1;
        @BindView(R.id.tv_name2)
        TextView tv_name2;
        @BindView(R.id.tv_d2)
        TextView tv_d2;
        @BindView(R.id.tv_signtype2)
        TextView tv_signtype2;

        public ViewDataHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for row 1. It finds its views with findViewById instead of binding annotations, and
     * pairs each badge text with the tappable area of the same entry.
     */
    class ViewDataHolder3 extends RecyclerView.ViewHolder {
        TextView notiy;
        TextView file;
        TextView status;
        TextView party;
        TextView law;
        View llNotiy;
        View llFile;
        View llStatus;
        View llParty;
        View llLaw;
        View llRule;
        TextView rule;

        public ViewDataHolder3(View itemView) {
            super(itemView);
            notiy = (TextView) itemView.findViewById(R.id.tvMsg);
            file = (TextView) itemView.findViewById(R.id.tvFile);
            status = (TextView) itemView.findViewById(R.id.tvStatus);
            party = (TextView) itemView.findViewById(R.id.tvParty);
            law = (TextView) itemView.findViewById(R.id.tvLaw);
            llNotiy = itemView.findViewById(R.id.rlImportant1);
            llFile = itemView.findViewById(R.id.rlImportant2);
            llStatus = itemView.findViewById(R.id.rlImportant3);
            llParty = itemView.findViewById(R.id.rlImportant4);
            llLaw = itemView.findViewById(R.id.rlLaw);
            llRule = itemView.findViewById(R.id.rlRule);
            rule = (TextView) itemView.findViewById(R.id.tvRule);
        }
    }

    //加载更多
    public interface OnClickMoreListener {
        /**
         * Called without arguments when the pending-task card's more link is tapped. What follows
         * is up to the implementer.
         */
        void onClickMore();
    }
}
