package com.dt.cd.futurehouseapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import com.dt.cd.futurehouseapp.utils.SPUtils;

import standin.server.StandInServer;

/**
 * For the tests: the server stand-in with fresh data, no login state, and waiting for answers
 * that OkHttp threads post to the main looper.
 */
public final class TestSupport {

    public interface Condition {
        boolean holds() throws Exception;
    }

    static {
        // Retrofit posts its callbacks to the main looper only on a VM named Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestSupport() {
    }

    /** Starts the server stand-in (once), reloads its data and clears the app's SharedPreferences. */
    public static void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE)
                .edit().clear().commit();
        // ButterKnife re-enables clicks from a main-looper task that an earlier test may have left unrun
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The user info that logIn saves, as FirstFragment saves it under "info". */
    public static final String INFO = "{\"user_id\":1001,\"account\":\"13800000001\"}";

    /** Saves agent 1001 (张伟, 13800000001 / 123456) as logged in, with the keys FirstFragment writes. */
    public static void logIn() {
        SPUtils sp = SPUtils.getInstance();
        sp.put("head", "http://www.agent-api.example/upload/head/1001.png");
        sp.put("account", "13800000001");
        sp.put("uid", 1001);
        sp.put("pwd", "123456");
        sp.put("username", "张伟");
        sp.put("sex", 1);
        sp.put("info", INFO);
        sp.put("token", "im1001token");
        sp.put("rid", 3);
        sp.put("cid", 1);
        sp.put("rd", 3);
        sp.put("sname", "春熙路店");
    }

    /** A row bound to position from, its picture in imageId loaded, then recycled for position to. */
    public static View recycledRow(RecyclerView rv, int from, int to, int imageId) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(from));
        adapter.bindViewHolder(holder, from);
        ((ImageView) holder.itemView.findViewById(imageId)).setImageBitmap(Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888));
        adapter.bindViewHolder(holder, to);
        return holder.itemView;
    }

    /** The drawable resource an image view shows. */
    public static int pictureOf(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Runs the main looper until the condition holds; fails after timeoutMillis. */
    public static void waitFor(Condition condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            Thread.sleep(20);
        }
    }
}
