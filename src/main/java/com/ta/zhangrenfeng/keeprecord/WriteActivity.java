/*
 * A screen for writing one record: a text entry, a date, a recurrence kind, a head icon and a head
 * colour, saved together as a TimeLine. onCreate binds the views, registers with EventBus and
 * fills the icon grid and the colour strip, and onResume then installs the click and check
 * listeners. Icon and colour choices arrive as IconMessage and ColorMessage events, which update
 * the icon and color fields and the head preview. The date picker stores its Date in chooseDate
 * and shows it in tvTime. Confirming needs both text and date, computes a day count against the
 * current time, saves the record and closes the screen.
 */
package com.ta.zhangrenfeng.keeprecord;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ta.zhangrenfeng.keeprecord.adapter.ColorAdapter;
import com.ta.zhangrenfeng.keeprecord.adapter.IconAdapter;
import com.ta.zhangrenfeng.keeprecord.enity.Color;
import com.ta.zhangrenfeng.keeprecord.enity.ColorMessage;
import com.ta.zhangrenfeng.keeprecord.enity.Icon;
import com.ta.zhangrenfeng.keeprecord.enity.IconMessage;
import com.ta.zhangrenfeng.keeprecord.enity.TimeLine;
import com.ta.zhangrenfeng.keeprecord.utils.StatusBarUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.recylerview_color)
    RecyclerView recyclerViewColor;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_customize)
    RadioButton tvCustomize;
    @BindView(R.id.tv_default)
    RadioButton tvDefault;
    @BindView(R.id.tv_nian)
    RadioButton tvNian;
    @BindView(R.id.tv_yue)
    RadioButton tvYue;
    @BindView(R.id.tv_feijinian)
    RadioButton tvFei;
    @BindView(R.id.ra_default)
    RadioGroup raDefault;
    @BindView(R.id.radio_jinian)
    RadioGroup radioJinian;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.card_head)
    CardView cardHead;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ed_context)
    EditText edContext;
    @BindView(R.id.linerlayout)
    LinearLayout linearLayout;
    /**
     * Each entry becomes one Icon in the grid, in this order; the 26 entries fill a 6-column grid
     * as 4 full rows plus a row of 2.
     */
    private int[] icons = {R.mipmap.icon_memory, R.mipmap.icon_dating, R.mipmap.icon_dinner, R.mipmap
            .icon_eat, R.mipmap.icon_cook, R.mipmap.icon_fly, R.mipmap.icon_football, R.mipmap.icon_fun, R.mipmap
            .icon_health, R.mipmap.icon_hospital, R.mipmap.icon_shopping, R.mipmap.icon_hospital, R.mipmap
            .icon_money, R.mipmap.icon_movie, R.mipmap.icon_park, R.mipmap.icon_pingpang, R.mipmap.icon_run, R
            .mipmap.icon_ship, R.mipmap.icon_cloth, R.mipmap.icon_shower, R.mipmap.icon_study, R.mipmap.icon_swim, R
            .mipmap.icon_train, R.mipmap.icon_travel, R.mipmap.icon_yun, R.mipmap.icon_jiezhi};
    private List<Icon> list = new ArrayList<>();
    private List<Color> colors = new ArrayList<>();
    /**
     * Resource ids written into the saved record; they start at the same values the default radio
     * option sets.
     */
    private int icon = R.mipmap.icon_memory;
    private int color = R.color.mainColor;
    /**
     * 1 = not recurring, 2 = monthly, 3 = yearly, as set by the radio listener; each screen starts
     * at 1, the 非纪念日 that initData checks.
     */
    private int tag = 1;
    /**
     * Static, so one value is shared by every instance of this screen; only the picker callback
     * assigns it, and getDays reads it when saving.
     */
    private static Date chooseDate;
    private IconAdapter iconAdapter;
    private ColorAdapter colorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write);
        StatusBarUtil.setStatusBarColor(getWindow(), android.graphics.Color.rgb(246, 207, 70));

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; each setter replaces the listener it had, so repeated calls do not
        // stack handlers.
        monitor();
    }

    private void monitor() {
        tvTime.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        raDefault.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Only the default option is handled; picking custom leaves the current head
                    // image and colour unchanged. The default ones are also the ones saved.
                    case R.id.tv_default:
                        icon = R.mipmap.icon_memory;
                        color = R.color.mainColor;
                        ivHead.setImageResource(R.mipmap.icon_memory);
                        cardHead.setCardBackgroundColor(getResources().getColor(R.color.mainColor));
                        break;
                }
            }
        });
        radioJinian.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tv_feijinian:
                        hideInput();
                        tag = 1;       //非纪念日
                        break;
                    case R.id.tv_nian:
                        hideInput();
                        tag = 3; //年
                        break;
                    case R.id.tv_yue:
                        hideInput();
                        tag = 2; //月
                        break;
                }
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
            }
        });
    }

    /**
     * The pattern ends in a space, which the trim in onClick removes before the string is stored.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(date);
    }

    private void initData() {
        // Checking these before monitor() installs the listeners (onResume runs after onCreate)
        // means the initial checks fire no listener, so tag keeps its initial 1.
        tvFei.setChecked(true);
        tvCustomize.setChecked(true);
        tvCancle.setVisibility(View.VISIBLE);
        tvSure.setVisibility(View.VISIBLE);
        for (int n : icons) {
            list.add(new Icon(n));
        }
        iconAdapter = new IconAdapter(this, list, null);
        // Six icons per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setAdapter(iconAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewColor.setLayoutManager(manager);
        // mainColor is listed first, matching the colour the record starts with.
        Color color = new Color(R.color.mainColor);
        colors.add(color);
        color = new Color(R.color.salmon);
        colors.add(color);
        color = new Color(R.color.orange);
        colors.add(color);
        color = new Color(R.color.moccasin);
        colors.add(color);
        color = new Color(R.color.steelBlue);
        colors.add(color);
        color = new Color(R.color.lavender);
        colors.add(color);
        color = new Color(R.color.BlueViolet);
        colors.add(color);
        color = new Color(R.color.Chocolate);
        colors.add(color);
        colorAdapter = new ColorAdapter(this, colors, null);
        recyclerViewColor.setAdapter(colorAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                hideInput();
                finish();
                break;
            case R.id.tv_sure:
                hideInput();
                // Both fields are compared after trimming, so whitespace-only input counts as
                // empty and only shows the toast, leaving the screen open.
                if (!edContext.getText().toString().trim().equals("") && !tvTime.getText().toString().trim().equals
                        ("")) {
                    TimeLine timeLine = null;
                    try {
                        // The stored date is the displayed text, not chooseDate; the day count
                        // comes from chooseDate through getDays.
                        timeLine = new TimeLine(edContext.getText().toString().trim(),
                                tvTime.getText().toString().trim(),
                                tag, icon, color, getDays());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The toast and finish follow save, so the screen closes only after save
                    // returns.
                    timeLine.save();
                    Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
                    Log.i("123", "onClick: " + tag);
                    finish();
                } else {
                    Toast.makeText(this, "内容还没填写完整哦！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_time:
                hideInput();
                // A new picker is built on every tap; its callback sets chooseDate and tvTime
                // together so the shown text and the counted date agree.
                TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        chooseDate = date;
                        tvTime.setText(getTime(date));
                    }
                }).build();
                pickerView.show();
                break;
        }
    }

    /**
     * Returns the distance between chooseDate and now in whole days, subtracting in the direction
     * showDays picks so the result is not negative. The division is on longs, so partial days are
     * dropped before widening to double: a date 3.5 days ahead gives 302400000 / 86400000 = 3,
     * returned as 3.0.
     */
    private double getDays() throws ParseException {
        Date now = new Date(System.currentTimeMillis());
        if (showDays()) {
            return (chooseDate.getTime() - now.getTime()) / (1000 * 3600 * 24);
        } else {
            return (now.getTime() - chooseDate.getTime()) / (1000 * 3600 * 24);
        }
    }

    /**
     * True only when the chosen instant is strictly later than now; an equal instant counts as
     * past.
     */
    private Boolean showDays() throws ParseException {
        Date now = new Date(System.currentTimeMillis());
        if (chooseDate.getTime() > now.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * MAIN delivery runs this on the UI thread, so it may touch cardHead directly; the id is kept
     * for saving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetcolormessage(ColorMessage message) {
        color = message.getColor();
        cardHead.setCardBackgroundColor(getResources().getColor(message.getColor()));
    }

    /**
     * Same as the colour handler: keeps the icon id for saving and shows it in the head image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeticonmessage(IconMessage message) {
        icon = message.getIcon();
        ivHead.setImageResource(message.getIcon());
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so the bus stops delivering
        // events to a destroyed screen.
        super.onDestroy();
        // 取消注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 隐藏软件盘
     */
    protected void hideInput() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //窗口存在时隐藏输入法
        View view = getWindow().peekDecorView();
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view
                    .getWindowToken(), 0);
        }
    }

}
