/*
 * Shows the active messages from the on-device database in a ViewPager and acts on the message
 * under the current page. v stores the context, and x reads that field to find the files
 * directory, so v must run before x. x builds the cursor that currentMessage and every button
 * share. A releases the database and the cursor. Each action takes the cursor row whose position
 * equals the current page index.
 */
package messages;

import data.DatabaseHelper;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.cydania.goodnightsms.R;
import com.cydania.goodnightsms.activity.ImageShareActivity;

import g0.q_2;

import java.util.ArrayList;

/**
 * The home screen: every active message, newest first, one per page, with the same actions as
 * ShareFragment.
 */
public class MessageFragment extends q_2 implements View.OnClickListener {
    public Context context;
    public Cursor cursor;
    public DatabaseHelper database;
    public MessageListener listener;
    public ViewPager viewPager;

    @Override
    public final void A() {
        super.A();
        this.listener = null;
        // A close failure is only printed, so the cursor below still gets closed. If x never
        // opened the database, the resulting exception lands in this catch too.
        try {
            this.database.db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cursor is null when opening or querying failed in x.
        if (cursor != null) cursor.close();
    }

    private String currentMessage() {
        // The page index is used directly as the cursor row, so this expects pages to follow the
        // cursor's id DESC order.
        cursor.moveToPosition(viewPager.getCurrentItem());
        return cursor.getString(cursor.getColumnIndex("message"));
    }

    private Intent textIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, currentMessage());
        return intent;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_copy) {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(currentMessage());
            Toast.makeText(context, "Message copied", Toast.LENGTH_LONG).show();
        } else if (id == R.id.btn_next) {
            // Next only requests a later page when one exists. With 5 rows and page 4 showing, 4+1
            // < 5 is false, so nothing is requested.
            if (viewPager.getCurrentItem() + 1 < cursor.getCount()) {
                viewPager.u(viewPager.getCurrentItem() + 1);
            }
        } else if (id == R.id.btn_previous) {
            // Previous never asks for a page below 0; from page 0 it requests page 0 again.
            viewPager.u(Math.max(viewPager.getCurrentItem() - 1, 0));
        } else if (id == R.id.btn_share) {
            N(Intent.createChooser(textIntent(), "Share via"));
        } else if (id == R.id.btn_share_image) {
            // The message text goes to ImageShareActivity under the extra "message".
            N(new Intent(context, ImageShareActivity.class).putExtra("message", currentMessage()));
        } else if (id == R.id.btn_share_whatsapp) {
            try {
                // The package lookup throws when WhatsApp is absent. The catch turns that into a
                // toast and returns before any intent is sent.
                context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            } catch (Exception e) {
                Toast.makeText(context, "WhatsApp is not installed on your Device.", Toast.LENGTH_LONG).show();
                return;
            }
            // setPackage routes the share straight to WhatsApp instead of through a chooser, with
            // the app name as subject.
            N(textIntent().putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name)).setPackage("com.whatsapp"));
        }
    }

    @Override
    public final void v(Context context) {
        super.v(context);
        // The listener is set only when the context implements MessageListener; otherwise it stays
        // null.
        if (context instanceof MessageListener) {
            this.listener = (MessageListener) context;
        }
        this.context = context;
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        this.viewPager = view.findViewById(R.id.viewpager);
        for (int id : new int[]{R.id.btn_previous, R.id.btn_share, R.id.btn_share_whatsapp, R.id.btn_share_image, R.id.btn_copy, R.id.btn_next}) {
            view.findViewById(id).setOnClickListener(this);
        }
        try {
            // Any failure to open or query is only printed, which leaves database or cursor null
            // for the checks below.
            this.database = new DatabaseHelper(context.getApplicationContext().getFilesDir().getPath() + "/goodnightsms.db", 24);
            // Only rows whose is_active is 'a' are selected, newest id first.
            this.cursor = database.getDatabase().query("tbl_status",
                    new String[]{"id", "message", "is_favorite", "is_active"}, "is_active = 'a'", null, null, null, "id DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null cursor counts as empty. In that case the error view shows, and the pager and
        // footer are hidden.
        boolean empty = cursor == null || cursor.getCount() <= 0;
        viewPager.setVisibility(empty ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.footer).setVisibility(empty ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.error_view).setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            // The adapter is set only when there is at least one row.
            viewPager.setAdapter(new MessagePagerAdapter(this, context, 1));
        }
        // Creates the pager's i0 list when absent, so the add below cannot hit null.
        if (viewPager.i0 == null) {
            viewPager.i0 = new ArrayList<>();
        }
        viewPager.i0.add(new MainActivityCallback(1, this));
        return view;
    }
}
