/*
 * A licence plate entry row made of character cells and a new-energy toggle, plus its own
 * keyboard, which the caller attaches to a RelativeLayout. Key presses are written into a hidden
 * EditText, and its TextWatcher passes each character to append. append checks the character with
 * accepts, adds it to buffer and shows it in the next cell, while delete removes the last one.
 * After every change, refresh recolours the cells and shows the province panel at position 0 or
 * the character panel otherwise. It also enables only the keys that accepts allows and copies the
 * state into the static fields. The keyboard can only open after setKeyboardContainerLayout has
 * attached it.
 */
package com.calmebex.WitParking.Tools.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌号输入控件：7个输入格(新能源8个)，点击输入格弹出车牌键盘(首位省份简称，其余字母数字)，键盘放在调用方给出的容器底部
 */
public class LicensePlateView extends LinearLayout {

    private static final String[] CHAR_ROWS = {"1234567890", "QWERTYUP挂学", "ASDFGHJKL警", "ZXCVBNM港澳"};  // 末行后接删除键
    /**
     * accepts allows these characters only at index 6 while count is 7, and switching to new
     * energy deletes one that is already there.
     */
    private static final String LAST_ONLY = "挂学警港澳";  // 只能作普通车牌的最后一位
    private static final String DELETE = "删除";
    private static final int GREEN = 0xFF40BA76;
    private static final int GREY = 0xFFCCCCCC;

    // 当前使用中的车牌控件(调用方在页面暂停时通过这些字段清空输入)
    public static TextView[] TextViews;
    public static EditText editText;
    public static StringBuffer stringBuffer;
    /**
     * A snapshot of the number of characters typed at the last refresh, whereas the other static
     * fields share this view's own objects.
     */
    public static int updateViewPosition;
    public static View mProvinceView;

    public LinearLayout ll_new;  // 新能源切换，选中后显示第8位

    /**
     * All eight cells are always built; the eighth is hidden while count is 7.
     */
    private final TextView[] cells = new TextView[8];
    private final EditText input;
    private final StringBuffer buffer = new StringBuffer();
    private final LinearLayout keyboard;
    private final LinearLayout provincePanel;
    private final LinearLayout charPanel;
    private final List<TextView> keys = new ArrayList<>();
    private final TextView newLabel;
    /**
     * Number of characters required: 7 for a normal plate, 8 for new energy. append reports
     * completion when buffer reaches it.
     */
    private int count = 7;
    /**
     * Never null, because setInputListener replaces null with the empty listener, so append and
     * delete call it without a check.
     */
    private InputListener inputListener = EmptyInputListener.getInstance();
    /**
     * Set only through setKeyboardContainerLayout1; while it is null, showKeyboard leaves the
     * system soft keyboard alone.
     */
    private Activity activity;

    public LicensePlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // 隐藏的输入框：键盘打开时持有焦点，按键经它写入车牌
        input = new EditText(context);
        // The system IME never opens for this field; text only arrives when a key click calls
        // setText.
        input.setShowSoftInputOnFocus(false);
        input.setBackground(null);
        // Transparent text, no cursor and a 1 by 1 pixel size keep the field in the layout and
        // able to take focus, but invisible.
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setPadding(0, 0, 0, 0);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This guard also ends the re-entry caused by s.clear(), which fires this callback
                // again with length 0. Each character then goes through append separately, so "a1"
                // is uppercased to "A1" and then checked position by position.
                if (s.length() > 0) {
                    String typed = s.toString().toUpperCase();
                    s.clear();
                    for (int i = 0; i < typed.length(); i++) {
                        append(typed.charAt(i));
                    }
                }
            }
        });
        addView(input, new LayoutParams(1, 1));

        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(18);
            cell.setTextColor(Color.BLACK);
            cell.setTypeface(Typeface.DEFAULT_BOLD);
            // Any cell opens the keyboard; the cell that was tapped does not choose where input
            // goes, because characters are always added at the end of buffer.
            cell.setOnClickListener(v -> showKeyboard());
            LayoutParams params = new LayoutParams(dp(32), dp(44));
            params.setMargins(dp(2), 0, dp(2), 0);
            addView(cell, params);
            cells[i] = cell;
        }
        cells[7].setVisibility(GONE);

        ll_new = new LinearLayout(context);
        ll_new.setGravity(Gravity.CENTER);
        newLabel = new TextView(context);
        newLabel.setText("新能源");
        newLabel.setTextSize(12);
        ll_new.addView(newLabel);
        ll_new.setOnClickListener(v -> {
            if (count == 7) {
                count = 8;
                // A LAST_ONLY character at index 6 is invalid in an 8-character plate, so it is
                // removed before the eighth cell appears. For example, a plate ending in 学 loses
                // that last character.
                if (buffer.length() == 7 && LAST_ONLY.indexOf(buffer.charAt(6)) >= 0) {
                    delete();
                }
                cells[7].setVisibility(VISIBLE);
                showKeyboard();
            } else {
                hideLastView();
            }
        });
        LayoutParams newParams = new LayoutParams(dp(44), dp(44));
        newParams.setMargins(dp(4), 0, 0, 0);
        addView(ll_new, newParams);

        // 车牌键盘：省份面板与字母数字面板
        keyboard = new LinearLayout(context);
        keyboard.setOrientation(VERTICAL);
        keyboard.setBackgroundColor(0xFFD2D5DB);
        keyboard.setPadding(dp(3), dp(3), dp(3), dp(3));
        keyboard.setClickable(true);
        keyboard.setVisibility(GONE);
        provincePanel = new LinearLayout(context);
        provincePanel.setOrientation(VERTICAL);
        // The province characters are split into rows of eight; 20 characters would give rows of
        // 8, 8 and 4. Because the weight sum is fixed at 8, a short last row keeps the same key
        // width.
        for (int i = 0; i < ProjectUtil.PROVINCES.length(); i += 8) {
            provincePanel.addView(keyRow(ProjectUtil.PROVINCES.substring(i, Math.min(i + 8, ProjectUtil.PROVINCES.length())), 8, false));
        }
        charPanel = new LinearLayout(context);
        charPanel.setOrientation(VERTICAL);
        for (int i = 0; i < CHAR_ROWS.length; i++) {
            // Only the last row gets the delete key. Its weight is 10 minus the row length, so the
            // nine characters there leave it a weight of 1.
            charPanel.addView(keyRow(CHAR_ROWS[i], 10, i == CHAR_ROWS.length - 1));
        }
        keyboard.addView(provincePanel);
        keyboard.addView(charPanel);

        // The keyboard is still GONE here, so no cell is highlighted, and the view's state is
        // published straight away.
        refresh();
    }

    private LinearLayout keyRow(String chars, int weightSum, boolean withDelete) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        row.setWeightSum(weightSum);
        for (int i = 0; i < chars.length(); i++) {
            row.addView(key(String.valueOf(chars.charAt(i)), 1));
        }
        if (withDelete) {
            row.addView(key(DELETE, weightSum - chars.length()));
        }
        return row;
    }

    private TextView key(String text, int weight) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(text.equals(DELETE) ? 12 : 18);
        key.setBackground(box(text.equals(DELETE) ? 0xFFB8BDC6 : Color.WHITE, 0));
        key.setOnClickListener(v -> {
            if (text.equals(DELETE)) {
                delete();
            } else {
                // Setting the text sends the key through the TextWatcher and append, the same path
                // as typed input, where accepts checks it again.
                input.setText(text);
            }
        });
        LayoutParams params = new LayoutParams(0, dp(42), weight);
        params.setMargins(dp(2), dp(3), dp(2), dp(3));
        key.setLayoutParams(params);
        // keys is the list that refresh walks to enable or grey out each key.
        keys.add(key);
        return key;
    }

    // 圆角色块，stroke为0时无边框
    private GradientDrawable box(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setCornerRadius(dp(4));
        if (stroke != 0) {
            // The green highlight border is 2dp wide; any other border colour is 1dp.
            drawable.setStroke(dp(stroke == GREEN ? 2 : 1), stroke);
        }
        return drawable;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 32dp at density 2.75 gives 88px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    // 该位置可否输入该字符
    private boolean accepts(int position, char c) {
        // Rejecting every position from count onwards also stops append once the plate is full and
        // keeps cells[position] in range.
        if (position >= count) {
            return false;
        }
        if (position == 0) {
            return ProjectUtil.PROVINCES.indexOf(c) >= 0;
        }
        if (LAST_ONLY.indexOf(c) >= 0) {
            return count == 7 && position == 6;
        }
        if (c >= '0' && c <= '9') {
            // Digits are allowed only from index 2, so '5' is rejected at index 1 and accepted at
            // index 2.
            return position > 1;    // 第二位为发牌机关字母
        }
        return c >= 'A' && c <= 'Z' && c != 'I' && c != 'O';
    }

    private void append(char c) {
        int position = buffer.length();
        if (accepts(position, c)) {
            buffer.append(c);
            cells[position].setText(String.valueOf(c));
            refresh();
            if (buffer.length() == count) {
                // This fires each time the final required character is added, with the whole plate
                // text.
                inputListener.inputComplete(getText());
            }
        }
    }

    private void delete() {
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
            // After the removal, the buffer length equals the index of the removed character, so
            // that cell is the one cleared.
            cells[buffer.length()].setText("");
            refresh();
            // This is called only when a character was actually removed.
            inputListener.deleteContent();
        }
    }

    // 按当前输入刷新输入格颜色、键盘面板与按键可用状态
    private void refresh() {
        // Because publish runs on every refresh, the static fields point at whichever plate view
        // changed most recently.
        publish(cells, input, buffer, keyboard);
        int position = buffer.length();
        boolean open = keyboard.getVisibility() == VISIBLE;
        for (int i = 0; i < cells.length; i++) {
            // The highlighted cell is the next one to fill, capped at the last cell: with count 7
            // and seven characters typed, cell 6 stays highlighted.
            boolean selected = open && i == Math.min(position, count - 1);
            cells[i].setBackground(box(selected ? 0xFFE8F7EE : (i == 7 ? 0xFFF0FCF3 : Color.WHITE), selected ? GREEN : GREY));
        }
        boolean newEnergy = count == 8;
        ll_new.setBackground(box(newEnergy ? GREEN : Color.WHITE, GREEN));
        newLabel.setTextColor(newEnergy ? Color.WHITE : GREEN);
        provincePanel.setVisibility(position == 0 ? VISIBLE : GONE);
        charPanel.setVisibility(position == 0 ? GONE : VISIBLE);
        for (TextView key : keys) {
            String text = key.getText().toString();
            // Delete is enabled only when there is something to remove. Every other key follows
            // accepts at the next position, so all character keys grey out once the plate is full.
            boolean enabled = text.equals(DELETE) ? position > 0 : accepts(position, text.charAt(0));
            key.setEnabled(enabled);
            key.setTextColor(enabled ? Color.BLACK : 0xFFBBBBBB);
        }
    }

    // 把本控件的输入状态登记到静态字段
    protected void publish(TextView[] cells, EditText input, StringBuffer buffer, View keyboard) {
        TextViews = cells;
        editText = input;
        stringBuffer = buffer;
        updateViewPosition = buffer.length();
        mProvinceView = keyboard;
    }

    public void setInputListener(InputListener listener) {
        inputListener = listener == null ? EmptyInputListener.getInstance() : listener;
    }

    // 设置键盘弹出的容器(键盘贴在容器底部)
    public void setKeyboardContainerLayout(RelativeLayout container) {
        // Passing the same container again leaves the keyboard where it is. Otherwise it is taken
        // out of its old parent first, since a view can have only one parent.
        if (keyboard.getParent() != container) {
            if (keyboard.getParent() != null) {
                ((ViewGroup) keyboard.getParent()).removeView(keyboard);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            container.addView(keyboard, params);
        }
        refresh();
    }

    // 同上，键盘弹出时收起该页面的系统软键盘
    public void setKeyboardContainerLayout1(RelativeLayout container, Activity activity) {
        this.activity = activity;
        setKeyboardContainerLayout(container);
    }

    private void showKeyboard() {
        // Without a container the keyboard has nowhere to show, so cell taps do nothing.
        if (keyboard.getParent() == null) {
            return;
        }
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
        keyboard.setVisibility(VISIBLE);
        // This raises the keyboard above its siblings in the container so other views do not cover
        // it.
        keyboard.bringToFront();
        input.requestFocus();
        setActivated(true);
        // Cells stay disabled while the keyboard is open, and closeKeyboard enables them again.
        setTextViewsEnable(false);
        refresh();
    }

    public void closeKeyboard() {
        keyboard.setVisibility(GONE);
        input.clearFocus();
        setActivated(false);
        setTextViewsEnable(true);
        refresh();
    }

    public void setTextViewsEnable(boolean enable) {
        for (TextView cell : cells) {
            cell.setEnabled(enable);
        }
    }

    // 隐藏第8位(新能源)输入格，恢复7位普通车牌
    public void hideLastView() {
        count = 7;
        // Only a new-energy plate can be longer than 7; its eighth character is dropped here.
        if (buffer.length() > 7) {
            buffer.setLength(7);
        }
        cells[7].setText("");
        cells[7].setVisibility(GONE);
        refresh();
    }

    public void clearEditText() {
        buffer.setLength(0);
        // The buffer is emptied first; the empty text then passes through the TextWatcher, which
        // ignores it.
        input.setText("");
        for (TextView cell : cells) {
            cell.setText("");
        }
        refresh();
    }

    // 返回输入的车牌号
    public String getText() {
        // Returns whatever has been typed so far, which may be shorter than count.
        return buffer.toString();
    }

    /**
     * inputComplete is called when the plate reaches count characters, and deleteContent after
     * each character that is removed.
     */
    public interface InputListener {
        void inputComplete(String content);

        void deleteContent();
    }
}
