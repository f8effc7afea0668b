/*
 * Toggles the favorite state of the message behind a pager item's favorite button. The owning
 * adapter's fragment supplies the shared cursor, the database and the listener; it is a
 * ShareFragment for kind 0 and a MessageFragment otherwise. A click moves that cursor to this
 * item's position, flips the icon in contain, and reports the new state through
 * MainActivity.setFavorite.
 */
package messages;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cydania.goodnightsms.R;
import com.cydania.goodnightsms.activity.MainActivity;

public final class MessageItemClickListener implements View.OnClickListener {
    /**
     * Item view whose btn_favorite icon is updated; it is the view the adapter inflated for this
     * position.
     */
    public final ViewGroup contain;
    public final L0.a_2 owner;
    public final int position;
    public final int kind;

    public MessageItemClickListener(L0.a_2 adapter, int position, ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.position = position;
        this.contain = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            // owner must be a MessagePagerAdapter whose owner is a MessageFragment, since both
            // casts are unchecked.
            MessageFragment msgFrag = ((MessageFragment) ((MessagePagerAdapter) owner).owner);
            // Moves the fragment's shared cursor, so later reads see this row until something
            // moves it again.
            msgFrag.cursor.moveToPosition(position);
            if (msgFrag.database != null) {
                int msgId = msgFrag.cursor.getInt(msgFrag.cursor.getColumnIndex("id"));
                // not yet a favorite: mark it as one
                if (!msgFrag.database.isFavorite(msgId)) {
                    ((FloatingActionButton) contain.findViewById(R.id.btn_favorite)).setImageResource(R.drawable.ic_favorite);
                    int cursorInt = msgFrag.cursor.getInt(msgFrag.cursor.getColumnIndex("id"));
                    MessageListener messageListener = msgFrag.listener;
                    if (messageListener != null) {
                        ((MainActivity) messageListener).setFavorite(cursorInt, true);
                    }
                    return;
                }
            }
            ((FloatingActionButton) contain.findViewById(R.id.btn_favorite)).setImageResource(R.drawable.ic_unfavorite);
            int cursorInt2 = msgFrag.cursor.getInt(msgFrag.cursor.getColumnIndex("id"));
            // The icon has already changed even if no listener exists to record the change.
            MessageListener messageListener2 = msgFrag.listener;
            if (messageListener2 != null) {
                ((MainActivity) messageListener2).setFavorite(cursorInt2, false);
                return;
            }
            return;
        }
        // Kind 0 follows the same steps against ShareFragment.
        ShareFragment sfrag = (ShareFragment) ((MessagePagerAdapter) owner).owner;
        sfrag.cursor.moveToPosition(position);
        if (sfrag.database != null) {
            int msgId = sfrag.cursor.getInt(sfrag.cursor.getColumnIndex("id"));
            // not yet a favorite: mark it as one
            if (!sfrag.database.isFavorite(msgId)) {
                ((FloatingActionButton) contain.findViewById(R.id.btn_favorite)).setImageResource(R.drawable.ic_favorite);
                int cursorInt3 = sfrag.cursor.getInt(sfrag.cursor.getColumnIndex("id"));
                ShareListener shareListener = sfrag.listener;
                if (shareListener != null) {
                    ((MainActivity) shareListener).setFavorite(cursorInt3, true);
                }
                return;
            }
        }
        ((FloatingActionButton) contain.findViewById(R.id.btn_favorite)).setImageResource(R.drawable.ic_unfavorite);
        int cursorInt4 = sfrag.cursor.getInt(sfrag.cursor.getColumnIndex("id"));
        ShareListener shareListener2 = sfrag.listener;
        if (shareListener2 != null) {
            ((MainActivity) shareListener2).setFavorite(cursorInt4, false);
        }
    }
}
