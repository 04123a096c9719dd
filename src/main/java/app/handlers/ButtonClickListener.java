package app.handlers;

import android.content.Intent;
import android.view.View;

import com.obvobex.alkawnlib.RegisterActivity;
import com.obvobex.alkawnlib.SignUp;

import u7.h_2;

/**
 * Variant 1 is RegisterActivity's join button and opens SignUp. Any other variant is SignUp's
 * button: once every field is valid it looks the name up in Users, and UsernameAvailabilityCheck
 * goes on from there.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int variant;

    public ButtonClickListener(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public void onClick(View v) {
        switch (variant) {
            case 1:
                RegisterActivity register = (RegisterActivity) target;
                register.startActivity(new Intent(register, SignUp.class));
                break;
            default:
                SignUp signUp = (SignUp) target;
                if (signUp.validateName() && signUp.validateEmail() && signUp.validatePassword()) {
                    signUp.progressDialog.setMessage("إنشاء الحساب");
                    signUp.progressDialog.show();
                    // A single read of the users whose name equals the trimmed name.
                    h_2.a().b("Users").orderByChild("name")
                            .equalTo(signUp.nameInput.getText().toString().trim())
                            .addListenerForSingleValueEvent(new UsernameAvailabilityCheck(signUp));
                }
        }
    }
}
