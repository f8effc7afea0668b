/*
 * Pager adapter over the cursor of its owning fragment, which is a ShareFragment when kind is 0
 * and a MessageFragment for any other value. b reports the cursor's row count, and c inflates one
 * list_item per position showing the row's message text and favorite icon. c also attaches a
 * MessageItemClickListener of matching kind. a removes the page and d matches a page by identity.
 * c adds each page to the container itself, so a must be the one to remove it.
 */
package messages;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cydania.goodnightsms.R;

import g0.q_2;

public final class MessagePagerAdapter extends L0.a_2
{
    /**
     * Selects the owner's type in every method: 0 means ShareFragment and anything else
     * MessageFragment; a mismatched owner makes the casts throw.
     */
    public final int kind;
    public final Context context;
    public final q_2 owner;

    public MessagePagerAdapter(q_2 fragment, Context context, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.context = context;
    }

    @Override
    public final void a(ViewGroup container, Object obj) {
        // Both branches remove the page the same way, since c added it to the container directly.
        switch (kind) {
            case 0:
                container.removeView((View) obj);
                break;
            default:
                container.removeView((View) obj);
                break;
        }
    }

    @Override
    public final int b() {
        switch (kind) {
            case 0:
                {
                    ShareFragment shareFragment = (ShareFragment) owner;
                    // A null cursor counts as zero pages.
                    return shareFragment.cursor != null ? shareFragment.cursor.getCount() : 0;
                }
            default:
                {
                    MessageFragment messageFragment = (MessageFragment) owner;
                    return messageFragment.cursor != null ? messageFragment.cursor.getCount() : 0;
                }
        }
    }

    @Override
    public final ViewGroup c(ViewGroup container, int position) {
        switch (this.kind) {
            case 0:
                {
                    // Inflated with attachToRoot false and added to container at the end, so the
                    // returned view is the same object d compares by identity.
                    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.list_item, container, false);
                    TextView textView = viewGroup.findViewById(R.id.txt_message);
                    ShareFragment shareFragment = (ShareFragment) this.owner;
                    // Moves the fragment's shared cursor, which its buttons and click listeners
                    // also reposition; the row is read right after, before anything else moves it.
                    shareFragment.cursor.moveToPosition(position);
                    Cursor cursor = shareFragment.cursor;
                    textView.setText(cursor.getString(cursor.getColumnIndex("message")));
                    // Without a database the icon defaults to unfavorite, matching the click
                    // listener, which also takes its unfavorite path in that case.
                    if (shareFragment.database != null) {
                        int messageId = shareFragment.cursor.getInt(shareFragment.cursor.getColumnIndex("id"));
                        if (shareFragment.database.isFavorite(messageId))
                            ((FloatingActionButton) viewGroup.findViewById(R.id.btn_favorite)).setImageResource(R.drawable.ic_favorite);
                        else
                            ((FloatingActionButton) viewGroup.findViewById(R.id.btn_favorite)).setImageResource(R.drawable.ic_unfavorite);
                    } else {
                        ((FloatingActionButton) viewGroup.findViewById(R.id.btn_favorite)).setImageResource(R.drawable.ic_unfavorite);
                    }
                    // The listener keeps this position and view, so a click acts on the row at
                    // position rather than wherever the cursor points then.
                    viewGroup.findViewById(R.id.btn_favorite).setOnClickListener(new MessageItemClickListener(this, position, viewGroup, 0));
                    container.addView(viewGroup);
                    return viewGroup;
                }
            default:
                {
                    // Same steps as kind 0 against MessageFragment; the click listener gets kind
                    // 1, so it casts to the same fragment type.
                    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.list_item, container, false);
                    TextView textView = viewGroup.findViewById(R.id.txt_message);
                    MessageFragment messageFragment = (MessageFragment) this.owner;
                    messageFragment.cursor.moveToPosition(position);
                    Cursor cursor = messageFragment.cursor;
                    textView.setText(cursor.getString(cursor.getColumnIndex("message")));
                    if (messageFragment.database != null) {
                        int messageId = messageFragment.cursor.getInt(messageFragment.cursor.getColumnIndex("id"));
                        if (messageFragment.database.isFavorite(messageId))
                            ((FloatingActionButton) viewGroup.findViewById(R.id.btn_favorite)).setImageResource(R.drawable.ic_favorite);
                        else
                            ((FloatingActionButton) viewGroup.findViewById(R.id.btn_favorite)).setImageResource(R.drawable.ic_unfavorite);
                    } else {
                        ((FloatingActionButton) viewGroup.findViewById(R.id.btn_favorite)).setImageResource(R.drawable.ic_unfavorite);
                    }
                    viewGroup.findViewById(R.id.btn_favorite).setOnClickListener(new MessageItemClickListener(this, position, viewGroup, 1));
                    container.addView(viewGroup);
                    return viewGroup;
                }
        }
    }

    @Override
    public final boolean d(View view, Object object) {
        switch (this.kind) {
            case 0:
                // Pages are the views themselves, so identity comparison matches the object c
                // returned.
                return view == object;
            default:
                return view == object;
        }
    }
}
