/*
 * Custom dialog offering to share the app. The yes button sends a plain-text message through a
 * chooser and records a seen flag, while every click on either button closes the dialog. onCreate
 * inflates the layout and registers the dialog itself as the listener for both buttons, so all
 * clicks arrive in onClick.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.obvobex.alkawnlib.R;

public final class ShareDialog extends Dialog implements View.OnClickListener
{
    public Activity activity;

    public ShareDialog(Activity activity)
    {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Only the yes button has a case. The no button skips the switch and reaches the
            // dismiss after it.
            case R.id.btn_yes:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "مكتبة النور النسخة المذورة");
                String link = "إذا كنت من عشاق القراءة و تبحث عن روايات وكتب " +
                        "PDF مجانية للقراءة اونلاين او للتحميل!\n" +
                        "مكتبة النور هو التطبيق المثالي لك، حمّل التطبيق " +
                        "الآن وأعد اكتشاف متعة القراءة.\n" +
                        "https://play.google.com/store/apps/details?id=com.obvobex.alkawnlib";
                shareIntent.putExtra(Intent.EXTRA_TEXT, link);
                // A chooser lets the user pick the receiving app for the subject and text set
                // above.
                activity.startActivity(Intent.createChooser(shareIntent, ""));
                // The seen flag is written only after the chooser is launched, so pressing no
                // leaves it unset.
                SharedPreferences sharedPreference = activity
                        .getSharedPreferences("444e038587eb0ed5cde36a8f30439ba55", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreference.edit();
                // Write to preference
                editor.putBoolean("seen", true);
                editor.apply();
                dismiss();
                break;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws,
        // so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.share_dialog);

        Button yesBtn = findViewById(R.id.btn_yes);
        Button noBtn = findViewById(R.id.btn_no);
        // Both buttons share this dialog as their listener, and onClick tells them apart by view
        // id.
        yesBtn.setOnClickListener(this);
        noBtn.setOnClickListener(this);
    }
}
