/*
 * Declares a single lookup from a user id and token to a list of rebuild operations.
 */
package app.rebuild;

import java.util.List;

import operation.RebuildOperation;

public interface RebuildOperationProvider {
    List<RebuildOperation> getRebuildOperationsIfCurrentUser(String userId, String token);
}
