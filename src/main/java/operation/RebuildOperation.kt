package operation

/**
 * One operation that rebuilds state for a user (see app.rebuild.RebuildOperationProvider).
 */
interface RebuildOperation
