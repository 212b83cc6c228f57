/*
 * A screen where the user changes avatar, nickname and sex and then saves them through
 * EditUserInfoPresent, with one ad shown below. initView seeds avatarUrl, sex and nickName from
 * UserManager, and clicks then edit those fields. The avatar path runs from the picker activity,
 * through the system crop writing to imagePath, to presenter.uploadImage, and finally to
 * showError, which stores the new URL. Saving sends all three fields, and showUserInfo stores the
 * returned data, sets RESULT_OK and finishes. Ads flow from presenter.getAdInfo to showActivityAd
 * and AdLoader, and the touch listener records coordinates used when a GDT ad is clicked.
 */
package cn.lannenia.wlgame.module.userinfo.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lannenia.wlgame.R;
import cn.lannenia.wlgame.UserManager;
import cn.lannenia.wlgame.common.Constants;
import cn.lannenia.wlgame.image.ImageLoader;
import cn.lannenia.wlgame.common.ad.AdListener;
import cn.lannenia.wlgame.common.ad.AdLoader;
import cn.lannenia.wlgame.component.base.ui.BaseMvpActivity;
import cn.lannenia.wlgame.component.dialog.InputDialog;
import cn.lannenia.wlgame.component.dialog.SexDialog;
import cn.lannenia.wlgame.component.statistics.StatisticsReporter;
import cn.lannenia.wlgame.module.game.bean.AdItemBean;
import cn.lannenia.wlgame.module.main.bean.ActivityAdInfoBean;
import cn.lannenia.wlgame.module.main.bean.UserInfoBean;
import cn.lannenia.wlgame.module.profile.view.ProfileView;
import cn.lannenia.wlgame.module.userinfo.present.EditUserInfoPresent;
import cn.lannenia.wlgame.other.ad.abbean.AdData;
import cn.lannenia.wlgame.other.ad.abbean.TTAdBean;
import cn.lannenia.wlgame.other.widget.RoundImageView;
import cn.lannenia.wlgame.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUserInfoActivity extends BaseMvpActivity<EditUserInfoPresent, ProfileView> implements ProfileView, AdListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_ad_title)
    TextView tv_ad_txt;
    @BindView(R.id.img_ad_type)
    ImageView img_ad_source;
    @BindView(R.id.img_ad)
    ImageView img_big;

    @BindView(R.id.tv_wx_btn_photo)
    TextView tv_wx_btn_photo;
    @BindView(R.id.tv_watch_detail)
    TextView tv_watch_detail;

    @BindView(R.id.cl_ad_parent)
    ConstraintLayout ll_ad_parent;

    /**
     * Request codes that onActivityResult uses to tell a picker result from a crop result.
     */
    private final int REQUEST_PICK_CODE = 555;
    private final int REQUEST_CROP_CODE = 666;
    /**
     * The file the crop writes and the upload reads. It is named once per screen and restored from
     * saved state so it survives recreation.
     */
    private String imagePath;
    /**
     * Starts as the stored avatar, is replaced by the uploaded URL, and is what the save button
     * sends.
     */
    private String avatarUrl = "";

    private AdLoader adManager;
    /**
     * 0 means unset, which editUserInfo rejects. If no stored user info exists, it stays 0 until
     * the sex dialog is used.
     */
    private int sex = 0;
    String nickName = "";

    /**
     * Must run after ButterKnife.bind because it touches bound views. A stored sex of 1 shows the
     * woman label and 2 shows the man label. Any other value, for example 0, is rewritten to 2 and
     * shown as man, so saving then sends "2".
     */
    private void initView() {
        StatisticsReporter.reportPageView(this, -4007, 0x16);
        // The listener is attached before any ad is shown, so the coordinates are ready for the
        // first GDT click.
        ll_ad_parent.setOnTouchListener(touchListener);
        adManager = new AdLoader(this);
        adManager.setAdListener(this);
        // A timestamped name under Constants.IMAGE_DIR; onCreate may replace it afterwards with
        // the saved path.
        imagePath = Constants.IMAGE_DIR + System.currentTimeMillis() + ".jpg";
        tvTitle.setText(R.string.txt_edit_user_info);
        UserInfoBean.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            avatarUrl = userInfo.getAvatar();
            ImageLoader.display(avatarUrl, imgHead);
            sex = userInfo.getSex();
            tvNickName.setText(userInfo.getNick_name() + "");
            nickName = userInfo.getNick_name();
            if (userInfo.getSex() == 1) {
                tvSex.setText(R.string.txt_sex_woman);
            } else if (userInfo.getSex() == 2) {
                tvSex.setText(R.string.txt_sex_man);
            } else {
                sex = 2;
                tvSex.setText(R.string.txt_sex_man);
            }
        }
    }

    /**
     * The presenter calls this when save validation fails, so it shows an edit-failed toast rather
     * than a spinner.
     */
    @Override
    public void showLoading() {
        showToast(R.string.txt_edit_fail);
    }

    /**
     * Left empty, so a failed ad request leaves the ad container exactly as the layout shows it.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    protected Class<EditUserInfoPresent> getPresenterClass() {
        return EditUserInfoPresent.class;
    }

    @Override
    protected Class<ProfileView> getViewClass() {
        return ProfileView.class;
    }

    /**
     * The presenter routes a finished avatar upload here with the full URL; it is displayed and
     * kept for the next save.
     */
    @Override
    public void showError(String imageUrl) {
        ImageLoader.display(imageUrl, imgHead);

        avatarUrl = imageUrl;
    }

    @Override
    public Context getContext() {
        return this;
    }


    public void startCrop(String picturePath) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(picturePath));
            intent.setDataAndType(photoURI, "image/*");    //设置数据和类型
            intent.putExtra("crop", "true");        //可裁剪
            intent.putExtra("aspectX", 1);      //纵横比
            intent.putExtra("aspectY", 1);      //纵横比
            intent.putExtra("outputX", 400);    //裁剪后的图片的大小
            intent.putExtra("outputY", 400);    //裁剪后的图片的大小
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + imagePath));
            intent.putExtra("noFaceDetection", true); // no face detection
            intent.putExtra("return-data", false);  //是否直接返回数据
            // Without this read grant the cropping app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //允许通过Uri授权临时读取文件
            startActivityForResult(intent, REQUEST_CROP_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pick or crop results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_CODE) {
                if (data != null) {
                    // The picker returns a "pictures" list; only its first entry is cropped, and
                    // an empty or missing list does nothing.
                    ArrayList<String> dataList = data.getStringArrayListExtra("pictures");
                    if (dataList != null && dataList.size() > 0) {
                        startCrop(dataList.get(0));
                    }
                }
            } else if (requestCode == REQUEST_CROP_CODE) {
                // Uploads only if the crop actually produced the file at imagePath.
                File file = new File(imagePath);
                if (file.exists()) {
                    presenter.uploadImage(file);
                }
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        ButterKnife.bind(this);
        initView();
        // Restoring after initView matters because initView always assigns a fresh timestamped
        // path, and the saved one must win so a crop started before recreation is still found.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("image_path");
        }
        presenter.getAdInfo(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("image_path", imagePath);
    }

    @OnClick({R.id.rl_back, R.id.tv_save, R.id.img_bg, R.id.img_bg_2, R.id.img_bg_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_save:
                presenter.editUserInfo(this, nickName, sex, avatarUrl);
                break;
            case R.id.img_bg:
                try {
                    // Creates the folder of imagePath before picking so the later crop has
                    // somewhere to write.
                    File file = new File(imagePath).getParentFile();
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    Intent intent = new Intent(this, SelectLocalPicturesActivity.class);
                    startActivityForResult(intent, REQUEST_PICK_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_bg_2:
                InputDialog inputDialog = new InputDialog(this, tvNickName.getText().toString());
                // The dialog result becomes both the shown and the saved nickname; a null result
                // turns into the text "null".
                inputDialog.setOnConfirmListener(result -> {
                    tvNickName.setText(result + "");
                    nickName = result + "";
                });
                inputDialog.show();
                break;
            case R.id.img_bg_3:
                SexDialog sexDialog = new SexDialog(this);
                // sexValue is stored unchanged in sex. For the report, a value of 1 is sent as "2"
                // with the woman label, and any other value is sent as "1" with the man label.
                sexDialog.setOnSexSelectListener(sexValue -> {
                    sex = sexValue;
                    JSONObject obj = new JSONObject();
                    try {
                        if (sexValue == 1) {
                            obj.put("sex", "2");
                            tvSex.setText(R.string.txt_sex_woman);
                        } else {
                            obj.put("sex", "1");
                            tvSex.setText(R.string.txt_sex_man);
                        }
                    } catch (Exception e) {
                    }
                    // The report is sent even if the put failed, in which case the JSON is just
                    // {}.
                    StatisticsReporter.reportClick(this, -4009, 22, "", obj.toString(), "");
                });
                sexDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // The toast is shown before the null check, so a null bean still shows it but keeps the
        // screen open.
        showToast("编辑成功");
        if (userInfoBean == null) {
            return;
        }
        // Stores the returned user data and sets RESULT_OK so the caller can tell a save happened.
        UserManager.getInstance().setUserInfo(userInfoBean.data);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showActivityAd(ActivityAdInfoBean adInfoBean) {
        // A null bean or an empty ad list leaves the ad area untouched.
        if (adInfoBean == null || adInfoBean.data.size() <= 0) {
            return;
        }
        // The list goes to AdLoader, which initView set up with this activity as its listener.
        adManager.setAdData(adInfoBean.data);
    }

    /**
     * Reports an ad_source "2" event, shows the container and records the impression. Image and
     * title are filled only when at least one image URL exists.
     */
    @Override
    public void showGdtAd(AdData adData, AdItemBean adInfo) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("ad_source", "2");
            StatisticsReporter.reportClick(this, -4008, 0x16, "", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ll_ad_parent.setVisibility(View.VISIBLE);
        adData.recordShow();
        if (adData.imageUrls.size() >= 1) {
            ImageLoader.display(adData.imageUrls.get(0), img_big);
            img_ad_source.setImageResource(R.drawable.icon_ad_liyue);
            tv_ad_txt.setText(adData.title + "");
        }
        // A click reports again and passes the current time plus the last touch-down and touch-up
        // coordinates from touchListener to handleClick.
        ll_ad_parent.setOnClickListener(view -> {

            if (adData != null) {
                StatisticsReporter.reportClick(this, -4008, 0x16, "", obj.toString(), "");
                adData.handleClick(System.currentTimeMillis(), touchDownX, touchDownY, touchUpX, touchUpY);
                adData.setDetailEnabled(false);
            }
        });
        // A blank detailUrl shows the watch-detail label; otherwise the button that opens the
        // detail page is shown instead.
        if (StringUtils.isBlank(adData.detailUrl)) {
            tv_watch_detail.setVisibility(View.VISIBLE);
            tv_wx_btn_photo.setVisibility(View.GONE);
        } else {
            tv_watch_detail.setVisibility(View.GONE);
            tv_wx_btn_photo.setVisibility(View.VISIBLE);
        }
        tv_wx_btn_photo.setOnClickListener(view -> adData.openDetail());
    }

    /**
     * Uses the whole container as both the clickable and the creative view, and reports an
     * ad_source "1" event and a page view.
     */
    @Override
    public void showTouTiaoAd(final TTAdBean adData, AdItemBean adInfo) {
        img_ad_source.setImageResource(R.drawable.icon_toutiao);
        ll_ad_parent.setVisibility(View.VISIBLE);
        tv_ad_txt.setText(adData.getTitle() + "");
        List<View> clickable = new ArrayList<>();
        List<View> creative = new ArrayList<>();
        clickable.add(ll_ad_parent);
        creative.add(ll_ad_parent);
        JSONObject obj = new JSONObject();
        try {
            obj.put("ad_source", "1");
            StatisticsReporter.reportClick(this, -4008, 0x16, "", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsReporter.reportPageView(this, -4008, 0x16);
        // Image failures are swallowed so that interaction registration below still runs.
        try {
            if (adData.getImageUrls().size() >= 1) {
                img_big.setVisibility(View.VISIBLE);
                adData.bindInteraction(img_big);
                ImageLoader.display(adData.getImageUrls().get(0), img_big);
            }
        } catch (Exception e) {
        }
        adData.getFeedAd().registerViewForInteraction(ll_ad_parent, clickable, creative, new FeedAdInteractionListener(this, obj));
    }

    @Override
    public void onAdShown(AdItemBean adItem) {
    }

    @Override
    public void onAdSkipped(AdItemBean adItem) {

    }

    @Override
    public void onAdRemoved(AdData ad, AdItemBean adInfo) {

    }

    /**
     * Written by touchListener on each down and up event and read by the GDT click handler; all
     * are 0 before the first touch.
     */
    float touchDownX;
    float touchDownY;
    float touchUpX;
    float touchUpY;

    /**
     * Detaches this activity from AdLoader so later ad callbacks no longer reach a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            adManager.setAdListener(null);
        }
    }

    // Records touch coordinates on the ad container for click reporting
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Keeps only down and up positions; move events are ignored.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchDownX = event.getX();
                touchDownY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                touchUpX = event.getX();
                touchUpY = event.getY();
            }
            // Returning false lets the event continue, so the container's click listener still
            // fires.
            return false;
        }
    };


}
