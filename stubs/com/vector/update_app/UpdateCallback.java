// Stand-in for update-app (com.vector.update_app.UpdateCallback): c parses the server's JSON into an UpdateAppBean;
// b is told when there is no new version (or the check failed).
package com.vector.update_app;

public abstract class UpdateCallback {
    public abstract UpdateAppBean c(String json);

    public void b(String error) {
    }
}
