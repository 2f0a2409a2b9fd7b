/* Stand-in for the permission helper library, which no registry here serves: the answer to a permission request. */
package permission.auron.com.marshmallowpermissionhelper;

public interface PermissionResult {
    void permissionGranted();

    void permissionDenied();

    void permissionForeverDenied();
}
