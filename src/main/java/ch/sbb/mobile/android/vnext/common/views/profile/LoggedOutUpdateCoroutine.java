package ch.sbb.mobile.android.vnext.common.views.profile;

import com.cyletec.dk1;
import com.cyletec.gca;
import com.cyletec.jc9;
import com.cyletec.jg0;
import com.cyletec.qs3;

/**
 * Pushes a LoggedOut state into the view.
 */
public final class LoggedOutUpdateCoroutine extends jc9 implements qs3 {
    public final ProfileHeaderView view;

    public LoggedOutUpdateCoroutine(ProfileHeaderView view, dk1 completion) {
        super(2, completion);
        this.view = view;
    }

    @Override
    public final dk1 create(Object value, dk1 completion) {
        return new LoggedOutUpdateCoroutine(this.view, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        LoggedOutUpdateCoroutine coroutine = (LoggedOutUpdateCoroutine) this.create(value, (dk1) completion);
        gca unit = gca.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        jg0.f(result);
        ProfileHeaderView view = this.view;
        // Read when the body runs, so a flag changed after construction is still picked up.
        boolean showLoginButton = view.showLoginButton;
        ProfileHeaderView.updateLoggedOut(view, new ProfileHeaderState.LoggedOut(showLoginButton));
        return gca.a;
    }
}
