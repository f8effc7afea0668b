/*
 * Shows active favorite messages one per pager page and acts on the current page through its
 * buttons. v must run before x, because x builds the database path from the stored context. x
 * opens the database and queries favorites, newest first, into a cursor that the pager adapter,
 * the item click listeners and onClick all share and reposition; A releases both. Each handler
 * that reads a message first moves that cursor to the pager's current item.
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

public class ShareFragment extends q_2 implements View.OnClickListener {
    /**
     * Stored by v and needed by x and onClick; null until v runs.
     */
    public Context context;
    /**
     * Shared, repositioned cursor; null if the query failed, possibly with zero rows otherwise.
     */
    public Cursor cursor;
    /**
     * Null when construction in x failed; the adapter and click listener then treat every item as
     * not favorite.
     */
    public DatabaseHelper database;
    public ShareListener listener;
    /**
     * Set in x; its current item is the row index each button handler uses.
     */
    public ViewPager viewPager;

    @Override
    public final void A() {
        super.A();
        try {
            // The outer catch also absorbs a null database or cursor, which happens when the view
            // setup failed before opening them. Close failures are only logged.
            this.listener = null;
            try {
                this.database.db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Closed even if closing the database failed, since that failure is caught separately.
            this.cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Copies with the clipboard's text setter and confirms with a long toast; any failure,
            // such as a null cursor, is only logged.
            case R.id.btn_copy:
                try {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cursor.moveToPosition(viewPager.getCurrentItem());
                    clipboard.setText(cursor.getString(cursor.getColumnIndex("message")));
                    Toast.makeText(context, "Message copied", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.btn_next:
                {
                    // Advances only while the next index exists: on item 4 with 5 rows, 5 is not
                    // below 5, so nothing happens.
                    int position = viewPager.getCurrentItem() + 1;
                    if (position < cursor.getCount())
                        viewPager.u(position);
                    break;
                }
            case R.id.btn_previous:
                {
                    // Clamps at 0 but still passes the index on, so on item 0 it passes 0 again.
                    int position = viewPager.getCurrentItem() - 1;
                    if (position < 0)
                        position = 0;
                    viewPager.u(position);
                    break;
                }
            case R.id.btn_share:
                try {
                    // Builds a plain-text send intent and wraps it in a chooser titled "Share via"
                    // before passing it to N.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    cursor.moveToPosition(viewPager.getCurrentItem());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, cursor.getString(cursor.getColumnIndex("message")));
                    N(Intent.createChooser(sendIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            case R.id.btn_share_image:
                try {
                    // Hands the message text to ImageShareActivity under the "message" extra.
                    intent = new Intent(context, ImageShareActivity.class);
                    cursor.moveToPosition(viewPager.getCurrentItem());
                    intent.putExtra("message", cursor.getString(cursor.getColumnIndex("message")));
                    N(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            case R.id.btn_share_whatsapp:
                PackageManager packageManager = context.getPackageManager();
                try {
                    // Looks up the target package first; if it is missing the lookup throws, a
                    // toast is shown and no intent is sent.
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "WhatsApp is not installed on your Device.", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The app name goes in the subject and the message in the text, and setPackage
                    // limits delivery to the package checked above.
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                    cursor.moveToPosition(viewPager.getCurrentItem());
                    intent.putExtra(Intent.EXTRA_TEXT, cursor.getString(cursor.getColumnIndex("message")));
                    intent.setPackage("com.whatsapp");
                    N(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void v(Context context) {
        super.v(context);
        // The listener is kept only when the context implements ShareListener; otherwise it stays
        // null, and MainActivityCallback and MessageItemClickListener skip their calls.
        if (context instanceof ShareListener) {
            this.listener = (ShareListener) context;
        }
        this.context = context;
    }

    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        // Inflated before the try, so a failure inside still returns the view with whatever wiring
        // completed.
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        try {
            this.viewPager = view.findViewById(R.id.viewpager);
            view.findViewById(R.id.btn_previous).setOnClickListener(this);
            view.findViewById(R.id.btn_share).setOnClickListener(this);
            view.findViewById(R.id.btn_share_whatsapp).setOnClickListener(this);
            view.findViewById(R.id.btn_share_image).setOnClickListener(this);
            view.findViewById(R.id.btn_copy).setOnClickListener(this);
            view.findViewById(R.id.btn_next).setOnClickListener(this);
            // Needs the context from v; if it is still null this throws, the outer catch logs it,
            // and the view comes back with buttons wired but no database, cursor, adapter or
            // callback.
            this.database = new DatabaseHelper(context.getApplicationContext().
                    getFilesDir().getPath() + "/goodnightsms.db", 24);
            this.cursor = null;
            try {
                // Selects rows flagged 'a' and 'y', ordered by id descending so the highest id is
                // page 0; a query failure is logged and leaves cursor null.
                this.cursor = this.database.getDatabase().query("tbl_status",
                        new String[]{"id", "message", "is_favorite", "is_active"}, "is_active = 'a' AND is_favorite = 'y'", null, null, null, "id DESC");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no cursor or no rows, the pager and footer are hidden and the error view is
            // shown; no adapter is set.
            if (this.cursor == null || this.cursor.getCount() <= 0) {
                this.viewPager.setVisibility(View.GONE);
                view.findViewById(R.id.footer).setVisibility(View.GONE);
                view.findViewById(R.id.error_view).setVisibility(View.VISIBLE);
            } else {
                this.viewPager.setVisibility(View.VISIBLE);
                view.findViewById(R.id.footer).setVisibility(View.VISIBLE);
                view.findViewById(R.id.error_view).setVisibility(View.GONE);
                this.viewPager.setAdapter(new MessagePagerAdapter(this, this.context, 0));
            }
            // register the page change listener on the pager
            MainActivityCallback callback = new MainActivityCallback(0, this);
            // The pager's listener list is created on first use; the callback is added even when
            // no adapter was set.
            if (this.viewPager.i0 == null) {
                this.viewPager.i0 = new ArrayList<>();
            }
            this.viewPager.i0.add(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
