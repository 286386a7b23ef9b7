// Stand-in for the document store SDK's listen options (the in-memory store has no metadata or sync states).
package listen

class ListenOptions {
    var includeDocumentMetadataChanges = false
    var includeQueryMetadataChanges = false
    var waitForSyncWhenOnline = false
}
