/*
 * Robolectric helpers that drive the app's activities as a user would. start builds an activity
 * through its lifecycle. next and openForResult take the intent the previous screen last fired,
 * check its target class and start that activity. save closes a form and feeds its result back to
 * the list that opened it. The row helpers ask the list's adapter for a fresh view at a position,
 * so reads and taps see the adapter's current data.
 */
package com.DravoMex.slotgame.reallaohuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** What a user does on the app's screens: type, press the title bar's button, read and tap rows. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // views and listeners exist before a test touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that {@code from} last asked for. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the intent removes it from the shadow's queue, so a second call checks the
        // activity started after this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Starts the form that {@code list} asked for with a result. */
    static <T extends Activity> T openForResult(Activity list, Class<T> type) {
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        return start(type, asked.intent);
    }

    /** Presses 保存 on {@code form}, which closes it, and hands its result back to {@code list}. */
    static void save(Activity form, Activity list) {
        pressTitleButton(form, "保存");
        assertTrue(form.isFinishing());
        // Robolectric matches form.getIntent() to the request code the list used. This works
        // because openForResult starts the form with that same intent, and the list's
        // onActivityResult then runs as if the form had returned.
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(),
                shadowOf(form).getResultIntent());
    }

    static void pressTitleButton(Activity activity, String label) {
        ViewGroup title = activity.findViewById(R.id.title_layout);
        // The title bar's last child is taken as its button; the label check fails loudly if the
        // layout puts another view last.
        Button button = (Button) title.getChildAt(title.getChildCount() - 1);
        assertEquals(label, button.getText().toString());
        button.performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static View row(ListView list, int position) {
        // Passing null as convertView builds a new row from the adapter's data instead of reusing
        // a recycled on-screen view.
        return list.getAdapter().getView(position, null, list);
    }

    static boolean checked(ListView list, int position, int checkBoxId) {
        return ((CheckBox) row(list, position).findViewById(checkBoxId)).isChecked();
    }

    static void tap(ListView list, int position) {
        // The position also stands in as the row id.
        list.performItemClick(row(list, position), position, position);
    }

    static void longPress(ListView list, int position) {
        // Calls the listener directly rather than through ListView's touch handling, and the
        // listener's return value is dropped.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, position);
    }
}
