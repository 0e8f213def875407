/*
 * Builds a title bar by inflating a fixed layout into itself. It reads its styling from XML
 * attributes and shows a left icon, a title, a right icon or an edit text, depending on a numeric
 * style. initAttrs runs before inflation, so the fields are filled when the children are styled.
 * initStyle then sets visibility and click handlers. setTitle runs last because initStyle blanks
 * the title text. Taps on the hot zones are routed through onClick to optional listener fields.
 * The edit button's state, a code from 0 to 3, is kept only as its displayed text.
 */
package com.common.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.commonlib.R;
import com.common.commonlib.utils.DisplayUtils;

/**
 * 公共的标题项目
 */
public class CommonTitleView extends FrameLayout implements View.OnClickListener {
    /**
     * Holds a STYLE_ code. Any value outside 1–7 is handled exactly like STYLE_MIDDLE.
     */
    private int showStyle; //显示样式
    private String title;//文字
    private Drawable leftDrawable; //左侧图标
    private Drawable rightDrawable; //右侧图标
    private Context mContext; //上下文
    private int bgColor; //背景颜色
    private int textColor; //文字颜色
    private float textSize; //文字的大小
    private ImageView ivLeft, ivRight; //左右图片
    private TextView tv_title; //中间文字
    private TextView tv_edit; //编辑按钮
    /**
     * Click handling sits on these zones, not on the icons, and onClick tells the zones apart by
     * view id.
     */
    private View rlLeftHotZone, rlRightHotZone, rlEditZone; //左侧、右侧和编辑按钮的热区view
    private LeftIconListener leftIconListener; //左侧的点击事件
    private RightIconListener rightIconListener; //右侧的点击事件
    private EditListener editListener; //编辑按钮的点击事件
    /**
     * When true, onMeasure replaces the parent's height spec with exactly fixedHeight. The default
     * is true.
     */
    private boolean isFixedHeight; //是否是固定高度
    /**
     * Passed to DisplayUtils.dp2px to form the default fixedHeight.
     */
    private static final int DEFAULT_HEIGHT = 48;
    /**
     * The value from the fixed_height attribute is used as read; only the default of 48 goes
     * through dp2px.
     */
    private int fixedHeight; //控件的高度
    private static final int STYLE_LEFT = 1;
    private static final int STYLE_LEFT_MIDDLE = 2;
    private static final int STYLE_LEFT_MIDDLE_RIGHT = 3;
    private static final int STYLE_MIDDLE = 4;
    private static final int STYLE_MIDDLE_RIGHT = 5;
    private static final int STYLE_RIGHT = 6;
    private static final int STYLE_EDIT = 7;//编辑
    /**
     * A value of 1 makes the title bold and any other value normal. The default is 1, so titles
     * are bold unless set otherwise.
     */
    private int textStyle;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here with null attributes and style 0.
     */
    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        initAttrs(attrs);

        // With attachToRoot true, the inflated layout becomes a child of this FrameLayout, so
        // findViewById below searches it.
        LayoutInflater.from(mContext).inflate(R.layout.common_title_view, this, true);
        View rootView = findViewById(R.id.root_view);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tv_title = findViewById(R.id.tv_title);
        rlLeftHotZone = findViewById(R.id.rl_left_hot_zone);
        rlRightHotZone = findViewById(R.id.rl_add_hot_zone);
        tv_edit = findViewById(R.id.tv_edit);
        rlEditZone = findViewById(R.id.rl_edit_hot_zone);

        // Styling comes from the fields filled by initAttrs. Icons keep the layout's own image
        // when no drawable attribute is given.
        rootView.setBackgroundColor(bgColor);
        tv_title.setTextColor(textColor);
        tv_title.setTextSize(textSize);
        if (textStyle == 1) { //加粗
            tv_title.setTypeface(null, Typeface.BOLD);
        } else {
            tv_title.setTypeface(null, Typeface.NORMAL);
        }
        if (leftDrawable != null) {
            ivLeft.setImageDrawable(leftDrawable);
        }
        if (rightDrawable != null) {
            ivRight.setImageDrawable(rightDrawable);
        }
        // initStyle sets the title text to empty, so setTitle must follow it or the XML title
        // would be lost.
        initStyle();
        setTitle(title);

    }


    private void initAttrs(AttributeSet attrs) {
        // With null attrs from the one-argument constructor, every value below falls back to its
        // default.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        // Defaults to STYLE_MIDDLE.
        showStyle = typedArray.getInt(R.styleable.CommonTitleView_show_style, STYLE_MIDDLE);
        textStyle = typedArray.getInt(R.styleable.CommonTitleView_textStyle, 1);
        title = typedArray.getString(R.styleable.CommonTitleView_title);
        isFixedHeight = typedArray.getBoolean(R.styleable.CommonTitleView_is_fixed_height, true);
        fixedHeight = typedArray.getInteger(R.styleable.CommonTitleView_fixed_height, DisplayUtils.INSTANCE.dp2px(mContext, DEFAULT_HEIGHT));
        leftDrawable = typedArray.getDrawable(R.styleable.CommonTitleView_drawableLeft);
        rightDrawable = typedArray.getDrawable(R.styleable.CommonTitleView_drawableRight);
        // The default is 20, in scaled points as setTextSize expects.
        textSize = typedArray.getFloat(R.styleable.CommonTitleView_textSize, 20f);
        // The background falls back to title_bar_bg_color and the text color to white.
        bgColor = typedArray.getColor(R.styleable.CommonTitleView_bgColor, getResources().getColor(R.color.title_bar_bg_color));
        textColor = typedArray.getColor(R.styleable.CommonTitleView_textColor, getResources().getColor(R.color.white));
        // No attribute may be read from the TypedArray after it is recycled.
        typedArray.recycle();
    }

    /**
     * 固定高度时按固定高度测量
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isFixedHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    //初始化样式
    private void initStyle() {
        // Each style sets the visibility of the left icon, title and right icon, and attaches or
        // removes this as the click listener of each zone, so a hidden icon's zone ignores taps.
        // Hidden icons are INVISIBLE, so they still take up space; only STYLE_EDIT uses GONE. The
        // edit text and its zone are changed only in STYLE_EDIT, so other styles leave them as the
        // layout declares.
        switch (showStyle) {
            case STYLE_LEFT:
                ivLeft.setVisibility(VISIBLE);
                rlLeftHotZone.setOnClickListener(this);
                // Title-less styles hide the title, but setTitle still stores and sets its text.
                tv_title.setVisibility(INVISIBLE);
                tv_title.setText("");
                ivRight.setVisibility(INVISIBLE);
                rlRightHotZone.setOnClickListener(null);
                break;
            case STYLE_LEFT_MIDDLE:
                ivLeft.setVisibility(VISIBLE);
                rlLeftHotZone.setOnClickListener(this);
                tv_title.setVisibility(VISIBLE);
                tv_title.setText("");
                ivRight.setVisibility(INVISIBLE);
                rlRightHotZone.setOnClickListener(null);
                break;
            case STYLE_LEFT_MIDDLE_RIGHT:
                ivLeft.setVisibility(VISIBLE);
                rlLeftHotZone.setOnClickListener(this);
                tv_title.setVisibility(VISIBLE);
                tv_title.setText("");
                ivRight.setVisibility(VISIBLE);
                rlRightHotZone.setOnClickListener(this);
                break;
            case STYLE_MIDDLE:
                ivLeft.setVisibility(INVISIBLE);
                rlLeftHotZone.setOnClickListener(null);
                tv_title.setVisibility(VISIBLE);
                tv_title.setText("");
                ivRight.setVisibility(INVISIBLE);
                rlRightHotZone.setOnClickListener(null);
                break;
            case STYLE_MIDDLE_RIGHT:
                ivLeft.setVisibility(INVISIBLE);
                rlLeftHotZone.setOnClickListener(null);
                tv_title.setVisibility(VISIBLE);
                tv_title.setText("");
                ivRight.setVisibility(VISIBLE);
                rlRightHotZone.setOnClickListener(this);
                break;
            case STYLE_RIGHT:
                ivLeft.setVisibility(INVISIBLE);
                rlLeftHotZone.setOnClickListener(null);
                tv_title.setVisibility(INVISIBLE);
                tv_title.setText("");
                ivRight.setVisibility(VISIBLE);
                rlRightHotZone.setOnClickListener(this);
                break;
            // Drops the right icon and its zone from layout and shows the edit text with its zone
            // in their place. This is the only branch that attaches the edit zone's handler.
            case STYLE_EDIT:    //编辑
                ivLeft.setVisibility(VISIBLE);
                rlLeftHotZone.setOnClickListener(this);
                tv_title.setVisibility(VISIBLE);
                tv_title.setText("");
                ivRight.setVisibility(GONE);
                rlRightHotZone.setVisibility(GONE);
                rlRightHotZone.setOnClickListener(null);

                //编辑按钮
                tv_edit.setVisibility(VISIBLE);
                rlEditZone.setVisibility(VISIBLE);
                rlEditZone.setOnClickListener(this);

                break;
            // Identical to STYLE_MIDDLE, so an unknown code gives a title-only bar.
            default:
                ivLeft.setVisibility(INVISIBLE);
                rlLeftHotZone.setOnClickListener(null);
                tv_title.setVisibility(VISIBLE);
                tv_title.setText("");
                ivRight.setVisibility(INVISIBLE);
                rlRightHotZone.setOnClickListener(null);
                break;
        }


    }


    @Override
    public void onClick(View v) {
        // The right zone's id is rl_add_hot_zone. A tap whose listener field is null does nothing.
        int id = v.getId();
        if (id == R.id.rl_left_hot_zone) {
            if (leftIconListener != null)
                leftIconListener.onClick();
        } else if (id == R.id.rl_add_hot_zone) {
            if (rightIconListener != null)
                rightIconListener.onClick();
        } else if (id == R.id.rl_edit_hot_zone) {
            if (editListener != null)
                editListener.onClick();
        }
    }

    //左侧的图片
    public void setLeftIconListener(LeftIconListener leftIconListener) {
        // Listeners can be set at any time, since onClick reads the field on each tap. Passing
        // null clears the listener. A tap only reaches here if the current style attached the
        // zone's handler.
        this.leftIconListener = leftIconListener;
    }

    //右侧的图片
    public void setRightIconListener(RightIconListener rightIconListener) {
        this.rightIconListener = rightIconListener;
    }

    //标题
    public String getTitle() {
        return this.title;
    }

    //标题
    public void setTitle(String title) {
        // Keeps the field returned by getTitle in step with the shown text.
        this.title = title;
        tv_title.setText(title);
    }

    //编辑按钮点击事件
    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }


    //获取编辑按钮的状态
    public int getEditState() {
        // The state is recovered by comparing the shown text with the four strings, mirroring
        // setEditText: 0 for edit, 1 for save, 2 for choose, 3 for done, and −1 for any other
        // text.
        if (tv_edit.getText().equals(mContext.getResources().getString(R.string.edit))) { //编辑
            return 0;
        } else if (tv_edit.getText().equals(mContext.getResources().getString(R.string.save))) {//保存
            return 1;
        }else if (tv_edit.getText().equals(mContext.getResources().getText(R.string.choose))) {//选择
            return 2;
        }else if (tv_edit.getText().equals(mContext.getResources().getText(R.string.done))) {//完成
            return 3;
        } else {
            return -1;
        }
    }

    //设置编辑按钮的状态
    public void setEditText(int editType) {
        // Codes outside 0–3, such as 5 or −1, blank the edit text.
        if (editType == 0) { //编辑
            tv_edit.setText(mContext.getResources().getString(R.string.edit));
        } else if (editType == 1) {
            tv_edit.setText(mContext.getResources().getString(R.string.save));
        } else if (editType == 2) {//选择
            tv_edit.setText(mContext.getResources().getText(R.string.choose));
        }else if (editType == 3) {//完成
            tv_edit.setText(mContext.getResources().getText(R.string.done));
        } else {
            tv_edit.setText("");
        }
    }


    /**
     * 左侧图标点击事件
     */
    public interface LeftIconListener {
        void onClick();
    }

    /**
     * 右侧图标点击事件
     */
    public interface RightIconListener {
        void onClick();
    }


    /**
     * Fired from onClick only while STYLE_EDIT has attached the edit zone's handler.
     */
    public interface EditListener {
        void onClick();
    }
}
