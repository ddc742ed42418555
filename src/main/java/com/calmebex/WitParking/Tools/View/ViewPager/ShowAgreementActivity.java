/*
 * Shows one of two bundled PDF documents, chosen by the "type" intent extra, in a swipeable page
 * viewer with a page counter. onCreate inflates the layout, binds the views, then sizes the status
 * bar spacer, loads the document and wires the back button, in that order. setData picks the asset
 * name, and getFromAssets copies that asset into the cache so it exists as a file path. setAdapter
 * then hands the path to the PDF adapter and keeps the counter in step with paging.
 */
package com.calmebex.WitParking.Tools.View.ViewPager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calmebex.WitParking.BaseWhiteActivity;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.JumpAnimation;
import com.calmebex.WitParking.Tools.Utils.Constant;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ShowAgreementActivity extends BaseWhiteActivity {
    @BindView(R.id.statusbar_view)
    LinearLayout statusbar_view;
    @BindView(R.id.rl_return)
    RelativeLayout rl_return;
    @BindView(R.id.tv_fileName)
    TextView tv_fileName;
    @BindView(R.id.pdfView)
    PDFViewPager pdfView;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private PDFPagerAdapter adapter;

    private Unbinder knife;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_agreement);
        JumpAnimation.Dynamic(this);
        // Binding must follow setContentView and come before the setup calls, since they all use
        // the annotated view fields.
        knife = ButterKnife.bind(this);
        setview();
        setData();
        setListener();
    }

    private void setview() {
        // The spacer takes the status bar's height, so the content starts below the status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        statusbar_view.setLayoutParams(params);
    }

    private void setListener() {
        rl_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setData() {
        // Any value other than "agreement" selects the privacy policy document.
        if (getIntent().getStringExtra("type").equals("agreement")) {
            tv_fileName.setText("示例用户服务协议");
            setAdapter("芜优出行用户服务协议" + ".pdf");
        } else {
            tv_fileName.setText("隐私政策");
            setAdapter("隐私政策" + ".pdf");
        }
    }

    private void setAdapter(String pathStr) {
        File file = getFromAssets(pathStr);
        // If the copy failed, the viewer and counter are left unset instead of opening a missing
        // path.
        if (file != null && file.exists()) {
            adapter = new PDFPagerAdapter(this, file.getAbsolutePath());
            pdfView.setAdapter(adapter);
            // The counter starts at "1/N" for a non-empty document, so 5 pages shows "1/5".
            if(adapter.getCount()>0){
                tv_num.setText("1/" + adapter.getCount());
            }
            pdfView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // i is the index of the leftmost visible page, so the counter updates while a
                    // swipe is in progress. At index 2 of 5 it reads "3/5".
                    tv_num.setText(String.valueOf(i + 1) + "/" + (adapter.getCount()));
                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    // Copies the asset into the cache directory once so the PDF viewer can open it by path
    public File getFromAssets(String fileName) {
        File file = null;
        try {
            // Files go in a PDF subfolder of the app cache and keep the asset's name.
            String cacheDir = getCacheDir().getAbsolutePath() + "/PDF/";
            File file_1 = new File(cacheDir);
            if (!file_1.exists()) {
                file_1.mkdirs();
            }
            file = new File(file_1, fileName);
            // An existing cached file is reused as is, so the asset is read only when the file is
            // absent.
            if (!file.exists()) {
                file.createNewFile();
                InputStream is = getAssets().open(fileName);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[8];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                fos.close();
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is followed by the return transition from JumpAnimation.
        finish();
        JumpAnimation.DynamicBack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        knife.unbind();
    }
}
