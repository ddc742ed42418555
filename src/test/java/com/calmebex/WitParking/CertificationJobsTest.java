/*
 * Drives vehicle certification end to end against the backend replacement. Each test starts from
 * account A's car list, opened by MyCarJobsTest.myCars, and sometimes adds a car first with
 * addCar. The tests cover the registry route for 皖B plates, the six-character VIN route with its
 * three-miss limit, manual review with a licence photo upload, and the review history. certified
 * waits for a plate's certified marker in the list, photo writes a picture file for the picker,
 * and listed reads the history list's texts.
 */
package com.calmebex.WitParking;

import static com.calmebex.WitParking.MyCarJobsTest.addCar;
import static com.calmebex.WitParking.MyCarJobsTest.myCars;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmebex.WitParking.Activity.CommonActivity.PermissionsActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.AuthenticationActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.ExamineInfoActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.ManualAuditActivity;
import com.calmebex.WitParking.Activity.MyActivity.MyCarActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import witparking.backend.ServerState;

/** Vehicle certification: by the registry, by the VIN, by manual review, and its history. */
public class CertificationJobsTest extends AppTest {
    /**
     * The same account the MyTab tests use, so the cars listed here are its seeded ones.
     */
    static final String A = MyTabJobsTest.A;

    private boolean certified(String plate) {
        // True once the car list is on top and the row showing this plate has ll_examine_adopt,
        // false once 5000 runs out. Rows show plates with a dot (皖B•D56789), while addCar takes
        // them plain.
        return app.waitFor(() -> app.top() instanceof MyCarActivity && app.find("ll_examine_adopt", plate) != null, 5000);
    }

    @Test
    public void aWanBPlateIsCertifiedByTheRegistry() {
        myCars(app, A);
        // ll_go in this row certifies through the registry, which answers with a toast and no VIN
        // screen.
        app.click("ll_go", "皖B•D56789");
        assertTrue(app.waitFor(() -> app.toasts().contains("认证成功"), 5000));
        assertTrue(certified("皖B•D56789"));
        addCar(app, "皖B24680", null);
        app.tap("去认证");
        // Counts the toasts instead of checking contains, because the first car's success toast is
        // still in the list.
        assertTrue(app.waitFor(() -> app.toasts().stream().filter("认证成功"::equals).count() == 2, 5000));
        assertTrue(certified("皖B•24680"));
    }

    @Test
    public void aWanBPlateOutsideTheRegistryAsksForTheVin() {
        myCars(app, A);
        addCar(app, "皖B13572", null);
        // 皖B13572 is not in the registry, so 去认证 opens the VIN screen, which names the plate
        // without the dot.
        app.tap("去认证");
        assertTrue(app.waitFor(() -> app.top() instanceof AuthenticationActivity, 5000));
        assertEquals("您正在为皖B13572进行认证", app.text("tv_licensePlate"));
    }

    @Test
    public void theLastSixOfTheVinCertify() {
        myCars(app, A);
        app.click("ll_certificationStatus", "皖B•D56789");
        assertTrue(app.top() instanceof AuthenticationActivity);
        app.type("nervsid", "123456");
        // Spaces the commit from the typing; AppTest's setup shows the app guards against fast
        // repeated clicks.
        app.settle(500);
        app.click("commit");
        assertTrue(app.waitFor(() -> app.findText("认证成功") != null, 5000));
        app.tap("我知道了");
        assertTrue(certified("皖B•D56789"));
    }

    @Test
    public void theVinTakesSixCharactersAndThreeMissesOfferManualReview() {
        myCars(app, A);
        app.click("ll_certificationStatus", "皖B•D56789");
        app.type("nervsid", "12345");
        // Five characters keep commit disabled. 654321 has six but misses, while 123456 certifies
        // in the test above.
        assertTrue(!app.find("commit").isEnabled());
        app.type("nervsid", "654321");
        for (int miss = 1; miss <= 3; miss++) {
            app.settle(500);
            app.click("commit");
            // Misses 1 and 2 show an error dismissed with 确定. Miss 3 shows the lockout message,
            // whose dialog offers 人工审核.
            String msg = miss < 3 ? "车辆识别代号错误，请核对行驶证" : "车辆识别代号连续3次输入错误";
            assertTrue(app.waitFor(() -> app.findText(msg) != null, 5000));
            if (miss < 3) {
                app.tap("确定");
            }
        }
        app.tap("人工审核");
        assertTrue(app.top() instanceof ManualAuditActivity);
        assertEquals("您正在为皖BD56789进行认证", app.text("tv_licensePlate"));
    }

    private File photo(String name, boolean empty) throws IOException {
        // Written into the top activity's cache folder. When empty is set the file has no bytes;
        // otherwise it holds a 64 by 40 PNG.
        File f = new File(app.top().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (!empty) {
                Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return f;
    }

    @Test
    public void manualReviewUploadsTheLicencePhotoAndSubmits() throws IOException {
        myCars(app, A);
        addCar(app, "皖A13579", null);
        // For this 皖A plate, 去认证 opens manual review directly, with submit (login) off until an
        // upload succeeds.
        app.tap("去认证");
        assertTrue(app.top() instanceof ManualAuditActivity);
        assertTrue(!app.find("login").isEnabled());
        app.click("rl_noimg");
        app.tap("从相册选择");
        app.pick(photo("licence.png", false));
        assertTrue(app.waitFor(() -> app.toasts().contains("上传成功"), 5000));
        // Picking from the album passes through PermissionsActivity, and exactly one FileUploadV2
        // request reaches the backend.
        assertTrue(app.opened.contains(PermissionsActivity.class));
        assertEquals(1, ServerState.hits("FileUploadV2"));
        assertTrue(app.find("login").isEnabled());
        assertNotNull(app.find("iv_img"));
        app.settle(500);
        app.click("login");
        assertTrue(app.waitFor(() -> app.findText("审核已提交") != null, 5000));
        app.tap("返回");
        // A submitted car's row shows ll_examineing rather than the certified marker.
        assertTrue(app.waitFor(() -> app.top() instanceof MyCarActivity && app.find("ll_examineing", "皖A•13579") != null, 5000));
    }

    @Test
    public void submitStaysOffUntilAnUploadSucceeds() throws IOException {
        myCars(app, A);
        addCar(app, "皖A13579", null);
        app.tap("去认证");
        app.click("rl_noimg");
        app.tap("拍照");
        app.pick(photo("empty.png", true));
        // The empty file is answered with 上传失败 and leaves submit off. The 600 pause spaces the
        // second rl_noimg click from the first.
        assertTrue(app.waitFor(() -> app.toasts().contains("上传失败"), 5000));
        assertTrue(!app.find("login").isEnabled());
        app.settle(600);
        app.click("rl_noimg");
        app.tap("拍照");
        app.pick(photo("licence.png", false));
        assertTrue(app.waitFor(() -> app.toasts().contains("上传成功"), 5000));
        assertTrue(app.find("login").isEnabled());
    }

    /** The texts of the views with this id in the shown list, top down. */
    private List<String> listed(int id) {
        ViewGroup list = (ViewGroup) app.find("recyclerView");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without this id, or with it hidden, are skipped, so the result holds only
            // visible texts in child order.
            TextView v = list.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) {
                texts.add(v.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void theHistoryShowsTheTimelineAndResubmitsOnlyAfterARejection() {
        myCars(app, A);
        app.click("ll_certificationStatus", "苏A•66666");
        assertTrue(app.top() instanceof ExamineInfoActivity);
        assertTrue(app.waitFor(() -> listed(R.id.title).equals(List.of("审核中", "上传驾驶证提交审核")), 5000));
        // A car still under review gets its two timeline entries and no ll_reload button.
        assertNull(app.find("ll_reload"));
        app.back();
        app.click("ll_certificationStatus", "皖B•33333");
        assertTrue(app.waitFor(() -> listed(R.id.title).equals(List.of("审核未通过", "上传驾驶证提交审核")), 5000));
        // Only the rejected entry shows a tv_tips reason. ll_reload resubmits, which for this car
        // certifies it.
        assertEquals(List.of("审核意见:行驶证照片模糊，请重新上传"), listed(R.id.tv_tips));
        app.settle(500);
        app.click("ll_reload");
        assertTrue(app.waitFor(() -> app.toasts().contains("认证成功"), 5000));
        assertTrue(certified("皖B•33333"));
    }
}
