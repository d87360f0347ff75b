/*
 * Checks TeacherActivity's card. launch calls the static TeacherActivity.launch from a set-up
 * MainActivity, then builds the activity from the intent it recorded, so the extras are exactly
 * what launch puts in. Native graphics mode gives real bitmap decoding and pixel reads. The first
 * test serves a 40×40 red PNG from a local HttpServer and waits for it in the avatar view. It then
 * checks the round crop and the copying of the mobile number, and the second test covers a missing
 * mobile.
 */
package com.lanvatra.beikezhuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatra.beikezhuan.ui.activity.MainActivity;
import com.lanvatra.beikezhuan.ui.activity.TeacherActivity;
import com.lanvatra.weilankandian.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeacherActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private TeacherActivity launch(String name, String mobile, String avatar) {
        // MainActivity only serves as the calling context; its shadow records the intent that
        // launch starts.
        MainActivity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        TeacherActivity.launch(from, name, mobile, avatar);
        return Robolectric.buildActivity(TeacherActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void cardShowsNameMobileAndRoundAvatarAndCopiesTheMobile() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        square.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, read back with getAddress().getPort(). Binding
        // to loopback keeps the server local.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/avatar.png", exchange -> {
            // The declared length is the exact PNG size, and the body stream closes in
            // try-with-resources to end the exchange.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        images.start();
        try {
            TeacherActivity card = launch("Ms Li", "13800000000",
                    "http://localhost:" + images.getAddress().getPort() + "/avatar.png");
            ImageView icon = card.findViewById(R.id.iv_teacher_icon);

            // Waiting for a BitmapDrawable 40 px wide skips any earlier drawable and catches the
            // decoded avatar.
            TestSupport.idleUntil(() -> icon.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 40);

            Bitmap avatar = ((BitmapDrawable) icon.getDrawable()).getBitmap();
            // The centre keeps the red, while corner (0,0) lies outside the circle inscribed in
            // 40×40. Transparency there shows a round crop.
            assertEquals(Color.RED, avatar.getPixel(20, 20));
            assertEquals(Color.TRANSPARENT, avatar.getPixel(0, 0));
            assertEquals("Ms Li", ((TextView) card.findViewById(R.id.tv_teacher_nickname)).getText().toString());
            assertEquals("13800000000", ((TextView) card.findViewById(R.id.tv_teacher_wxname)).getText().toString());

            // The copy must put the mobile number on the clipboard under label copyContent and
            // show the success toast.
            card.findViewById(R.id.btn_teacher_copy).performClick();
            ClipData clip = clipboard().getPrimaryClip();
            assertEquals("copyContent", clip.getDescription().getLabel());
            assertEquals("13800000000", clip.getItemAt(0).getText());
            assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        } finally {
            images.stop(0);
        }
    }

    @Test
    public void noMobileSaysNoDataAndLeavesTheClipboard() {
        // A prior clip "kept" shows that the copy with no mobile leaves the clipboard alone.
        clipboard().setPrimaryClip(ClipData.newPlainText("before", "kept"));
        TeacherActivity card = launch("Ms Li", null, null);

        card.findViewById(R.id.btn_teacher_copy).performClick();

        assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
        assertEquals("kept", clipboard().getPrimaryClip().getItemAt(0).getText());
        // A null mobile is shown as empty text.
        assertTrue(((TextView) card.findViewById(R.id.tv_teacher_wxname)).getText().length() == 0);
    }
}
