/*
 * Asks an HTTP update server about one application and shows its reply, or the failure, in a
 * message dialog. The server URL is read from this package's per-user preferences under the key
 * "url", with DEFAULT_URL used while nothing is stored there. The nested settings page edits that
 * same key, so a URL accepted there is used by the next check. The help folder is static, so every
 * settings page opens help from the same place.
 */
package welredex.updateService;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Client of the update service: asks the update server whose URL is the setting "url" (user preferences
 * of this package; by default a server on this machine) about updates of an application, and shows its
 * answer, or that no server answers there.
 */
public class UpdateServiceClient {

    /**
     * Used whenever no "url" preference has been stored, both by getUpdateURL and by the settings
     * page.
     */
    static final String DEFAULT_URL = "http://localhost:8765/updates";

    /**
     * One preferences node is shared by the client and the settings page, so a value written in
     * acceptChanges is what getUpdateURL returns afterwards.
     */
    private static final Preferences SETTINGS = Preferences.userNodeForPackage(UpdateServiceClient.class);

    /**
     * Stays "." until setHelpFolder is called; showHelp reads it each time help is opened.
     */
    private static String _helpFolder = ".";

    private final String _application;

    UpdateServiceClient(String application) {
        _application = application;
    }

    public String getUpdateURL() {
        // Read again on every call rather than cached, so a changed setting takes effect without a
        // new client.
        return SETTINGS.get("url", DEFAULT_URL);
    }

    public void checkForUpdates() {
        showCheckForUpdatesDialog(null);
    }

    public void showCheckForUpdatesDialog(Component parent) {
        String url = getUpdateURL();
        String message;
        try {
            // The name is form-encoded in UTF-8 so that spaces or '&' don't break the query; for
            // example "My App" is sent as application=My+App.
            HttpURLConnection con = (HttpURLConnection) new URL(url + "?application="
                + URLEncoder.encode(_application, StandardCharsets.UTF_8)).openConnection();
            // The connect and read steps are each limited to 5000 ms, because the dialog waits on
            // the calling thread until the request ends.
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            // HttpURLConnection throws an IOException here for an error status such as 404, so a
            // server error is reported through the catch below.
            try (InputStream in = con.getInputStream()) {
                message = "The update server at " + url + " answers:\n"
                    + new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
        } catch (IOException e) {
            // A malformed URL setting also ends up here, since MalformedURLException is an
            // IOException.
            message = "No update server answers at " + url + " (" + e + ").";
        }
        JOptionPane.showMessageDialog(parent, message, "Check for Updates", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Ends the use of the client (it holds nothing).
     */
    public void destroy() {
    }

    /**
     * The help folder of the settings page (prefix and suffix are not used).
     */
    public static void setHelpFolder(String folder, String prefix, String suffix) {
        _helpFolder = folder;
    }

    /**
     * The settings page of the update checks: the URL of the update server.
     */
    public static Customizable getCustomizable(String application) {
        return new SettingsPage();
    }

    /**
     * One panel serves both as the Customizable and as its only page.
     */
    private static class SettingsPage extends JPanel implements Customizable, CustomizationPage {
        private final JTextField _url = new JTextField(30);

        SettingsPage() {
            super(new BorderLayout(0, 4));
            setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
            JLabel label = new JLabel("Update server URL:");
            label.setLabelFor(_url);
            add(label, BorderLayout.NORTH);
            add(_url, BorderLayout.CENTER);
        }

        public CustomizationPage[] getCustomizationPages() {
            return new CustomizationPage[] {this};
        }

        public String getCustomizationGroupTitle() {
            return "Updates";
        }

        /**
         * Reloads the stored value, which lets rejectChanges discard unsaved edits by calling this
         * again.
         */
        public void initialize() {
            _url.setText(SETTINGS.get("url", DEFAULT_URL));
        }

        public String getTitle() {
            return "Update Checker";
        }

        public Component getComponent() {
            return this;
        }

        public boolean validateChanges() {
            // Text that is empty or only whitespace is refused; nothing checks that it forms a
            // URL, so a bad value shows up only at the next check.
            return _url.getText().trim().length() > 0;
        }

        public void acceptChanges() {
            SETTINGS.put("url", _url.getText().trim());
        }

        public void rejectChanges() {
            initialize();
        }

        public void showHelp() {
            try {
                FactoryHelp.getViewer(_helpFolder, "updates", "").turnPage("HELP_UPDATE_CHECKER", null);
            } catch (HelpNotFoundException e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
