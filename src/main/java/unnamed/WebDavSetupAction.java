/*
 * Each instance is a no-argument callback whose branch is fixed by the constructor used, and it
 * reuses the same fields with different meanings in each branch. In branch 0 the chosen
 * SourceChoice goes into state, and WebDavSetupScreen.loadSource runs only when enabled is true.
 * In branch 1, UrlParser checks the scheme in state and the text in enabled. A rejected URL only
 * sets message and the error flag. A valid one is written to SharedPreferences, its secret is
 * stored through AccountPrefs, the form is switched to busy and verifying, and a
 * VerifyConnectionJob is launched in scope.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.bradania.mendeley.R;
import com.bradania.mendeley.webdav.WebDavClient;

import java.util.List;

// Actions of the WebDAV setup form. Branch 0 stores a newly chosen source;
// the other branch validates the entered server, saves it and starts verification.
public final class WebDavSetupAction implements nv1 {
  /**
   * 0 or 1, set by the constructor. invoke runs branch 1 for any value other than 0.
   */
  public final int branch;
  public final Object source;
  /**
   * A WebDavClient in branch 0 and Android Resources in branch 1.
   */
  public final Object resources;
  public final yv0 scope;
  /**
   * A WebDavBrowser in branch 0. In branch 1 it is a po3 flag that is set true on a rejected URL
   * and false when verification starts.
   */
  public final Object extra;
  /**
   * Holds the chosen SourceChoice in branch 0 and the WebDavScheme in branch 1.
   */
  public final po3 state;
  /**
   * A Boolean gate in branch 0; the entered URL text in branch 1.
   */
  public final po3 enabled;
  /**
   * In branch 1 this holds the login, which is saved as the "username" preference.
   */
  public final po3 url;
  /**
   * In branch 1 this holds the secret, which is passed to AccountPrefs.saveSecret and compared
   * with sp.savedPassword.
   */
  public final po3 username;
  public final po3 busy;
  public final po3 verifying;
  public final po3 message;

  public WebDavSetupAction(
      SourceChoice source,
      po3 state,
      po3 enabled,
      yv0 scope,
      po3 url,
      po3 username,
      WebDavClient client,
      WebDavBrowser listing,
      po3 busy,
      po3 verifying,
      po3 message) {
    this.branch = 0;
    this.source = source;
    this.state = state;
    this.enabled = enabled;
    this.scope = scope;
    this.url = url;
    this.username = username;
    this.resources = client;
    this.extra = listing;
    this.busy = busy;
    this.verifying = verifying;
    this.message = message;
  }

  public WebDavSetupAction(
      WebDavCredentials source,
      Resources resources,
      yv0 scope,
      po3 state,
      po3 enabled,
      po3 url,
      po3 username,
      po3 busy,
      po3 verifying,
      po3 message,
      po3 extra) {
    this.branch = 1;
    this.source = source;
    this.resources = resources;
    this.scope = scope;
    this.state = state;
    this.enabled = enabled;
    this.url = url;
    this.username = username;
    this.busy = busy;
    this.verifying = verifying;
    this.message = message;
    this.extra = extra;
  }

  @Override
  public Object invoke() {
    switch (branch) {
      case 0: {
        SourceChoice newStep = (SourceChoice) source;
        WebDavClient client = (WebDavClient) resources;
        WebDavBrowser listing = (WebDavBrowser) extra;
        state.setValue(newStep);
        // When enabled is false, only the new SourceChoice is stored and nothing is loaded.
        if (((Boolean) enabled.getValue()).booleanValue()) {
          WebDavSetupScreen.loadSource(
              scope,
              url,
              username,
              client,
              listing,
              state,
              busy,
              verifying,
              message,
              enabled);
        }
        return ca7.a;
      }
      default: {
        WebDavCredentials sp = (WebDavCredentials) source;
        Resources r = (Resources) resources;
        po3 error = (po3) extra;
        ServerUrlCompanion companion = ServerUrl.Companion;
        Integer clientError = null;
        // The result is EmptyUrl, InvalidUrl, CleartextUrl or a ValidUrl carrying the parsed
        // ServerUrl.
        UrlParseResult result = UrlParser.parse(
            (WebDavScheme) state.getValue(),
            (String) enabled.getValue());
        // Each rejection only picks a string resource here and saves nothing; the message is shown
        // after this chain ends.
        if (result.equals(EmptyUrl.INSTANCE)) {
          clientError = R.string.webdav_url_empty;
        } else if (result.equals(InvalidUrl.INSTANCE)) {
          clientError = R.string.webdav_url_invalid;
        } else if (result.equals(CleartextUrl.INSTANCE)) {
          clientError = R.string.webdav_cleartext_refused;
        } else {
          // Any other result type ends in throwNoWhenBranchMatched, and invoke returns null
          // without changing the form.
          if (!(result instanceof ValidUrl)) {
            ProviderOptionsSupport.throwNoWhenBranchMatched();
            return null;
          }
          ServerUrl su = ((ValidUrl) result).server;
          String login = (String) url.getValue();
          String secret = (String) username.getValue();
          SharedPreferences prefs = sp.preferences;
          String u = su.path;
          WebDavScheme p = su.type;
          String scheme = p.id;
          // A changed server drops the folder and sources; changed credentials drop the verification.
          boolean sameServer = su.equals(sp.currentServer());
          // A missing stored username counts as the empty string, so an empty login matches when
          // no username was saved.
          String existingUsername = prefs.getString("username", null);
          // Both login and secret must match. For example, the same server with a new password
          // gives sameServer true and sameLogin false, so only verifiedAt is removed while
          // lastFolder and sources stay.
          boolean sameLogin = login.equals(existingUsername == null ? "" : existingUsername)
              && secret.equals(sp.savedPassword());
          SharedPreferences.Editor edit = prefs.edit();
          if (!sameServer) {
            edit.remove("lastFolder");
            edit.remove("sources");
          }
          if (!sameServer || !sameLogin) {
            edit.remove("verifiedAt");
          }
          edit.putString("scheme", scheme);
          edit.putString("url", u);
          edit.putString("username", login);
          // apply commits these edits without blocking; the secret goes to AccountPrefs rather
          // than this editor.
          edit.apply();
          AccountKey qs = sp.key;
          List list = AccountPrefs.legacyPrefsNames;
          AccountPrefs.saveSecret(qs.name(), secret);
          // The analytics event fires only for a changed server, with serverKind and scheme as its
          // parameters.
          if (!sameServer) {
            Analytics analytics = Analytics.instance;
            q94[] pairs = new q94[2];
            pairs[0] = new q94(
                "serverKind",
                su.provider.id);
            pairs[1] = new q94(
                "scheme", scheme);
            Analytics.recordEvent(analytics, "WebDAV.configured", vb3.f(pairs), 4);
          }
          // The form fields are rewritten with the scheme and path taken from the parsed
          // ServerUrl, and the busy and verifying flags are raised before the job launches.
          busy.setValue(true);
          state.setValue(p);
          enabled.setValue(u);
          verifying.setValue(true);
          message.setValue(r.getString(R.string.webdav_verifying));
          error.setValue(false);
          VerifyConnectionJob job = new VerifyConnectionJob(
              su, sp, r, url,
              username, message, error,
              verifying, null);
          // The job receives the holders for login, secret, message, error and verifying; launch
          // is called in scope with mode 3.
          CoroutineBuilders.launch(scope, null, null, job, 3);
        }
        Integer code = clientError;
        // clientError stays null on the valid path, so only a rejected URL reaches this message
        // and error update.
        if (code != null) {
          message.setValue(r.getString(code.intValue()));
          error.setValue(true);
        }
        return ca7.a;
      }
    }
  }
}
