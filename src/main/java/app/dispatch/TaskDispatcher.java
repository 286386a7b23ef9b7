/*
 * A multi-purpose callback object: it holds an int kind and two untyped payloads, and each
 * callback interface it implements switches on kind to pick one behaviour. The behaviours cover
 * deleting and loading event rows in SQLite, producing component values from a Context, applying
 * an acknowledged write batch to a local store, running LRU garbage collection over cached targets
 * and orphaned documents, and routing Play services task results into sign-in handlers. The three
 * final fields are the only state. What primary and secondary hold depends on kind and is checked
 * only by the casts in the chosen branch.
 */
package app.dispatch;

import A1.c_2;
import A1.g_2;
import A1.i_2;
import A1.j_2;

import A4.A_2;
import A4.C_2;
import A4.v_2;

import J6.S_2;
import J6.e0_2;

import K2.H_2;
import K2.k0_2;

import S3.K_2;
import S3.u_2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Trace;
import android.text.TextUtils;
import android.util.SparseArray;

import c4.u0_2;

import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;

import j.G_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import o.o_2;

import u4.t_2;

import w4.r_2;
import w4.s_2;
import w4.z_2;

public final class TaskDispatcher implements OnSuccessListener, Continuation, OnFailureListener, OnCompleteListener, T3.d_2, E4.a_2, c2.b_2, b2.f_2, B4.n_2 {

    /**
     * Picks the branch in every switching callback; a value that matches no case runs that
     * method's default branch. The b and onFailure callbacks never read it.
     */
    public final int kind;

    /**
     * Typed only by the cast in the branch that kind selects; a kind paired with payloads of the
     * wrong type fails with ClassCastException when the callback runs, not at construction.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Performs no validation, so the pairing of kind and payload types is checked only when a
     * callback fires.
     */
    public TaskDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 19 deletes the events whose ids are in secondary; every other kind reports each map
     * entry to the uploader's i store as an invalid payload. Both paths return null.
     */
    @Override
    public Object a() {
        switch (this.kind) {
            case 19:
                b2.h store = (b2.h) ((a2.i_2) this.primary).c;
                // getClass serves only to throw NullPointerException early when the store is null.
                store.getClass();
                Iterable ids = (Iterable) this.secondary;
                // With an empty iterable no statement is built or run, so an empty id set never
                // reaches SQL.
                if (ids.iterator().hasNext()) {
                    // The text from q is placed directly after "in ", so the statement is valid
                    // SQL only if that text is a parenthesised id list.
                    String idList = b2.h.q(ids);
                    StringBuilder sb = new StringBuilder("DELETE FROM events WHERE _id in ");
                    sb.append(idList);
                    store.b().compileStatement(sb.toString()).execute();
                    return null;
                }
                return null;
            default:
                a2.i_2 uploader = (a2.i_2) this.primary;
                uploader.getClass();
                // Each key is passed as a String and each value as an Integer, together with the
                // INVALID_PAYLOD status, to o on the uploader's i store.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.secondary).entrySet()) {
                    ((b2.h) uploader.i).o(((Integer) entry.getValue()).intValue(), X1.c_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Kind 21 loads up to the configured limit of events for a transport context, topping up from
     * other priorities, and then attaches their metadata; the default branch is a document
     * predicate.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 21:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                b2.h store = (b2.h) this.primary;
                b2.a_2 config = store.d;
                int limit = config.b;
                U1.j_2 transportContext = (U1.j_2) this.secondary;
                // The context's own priority is queried first and receives the full limit.
                ArrayList events = store.n(database, transportContext, limit);
                // Every other priority gets only the remaining budget. Example: limit 200 and 150
                // events found leave 50 for the next priority; if it returns 50, remaining reaches
                // 0 and the loop stops.
                for (R1.d_2 priority : R1.d_2.values()) {
                    if (priority != transportContext.c) {
                        int size = events.size();
                        int remaining = config.b - size;
                        if (remaining <= 0) {
                            break;
                        }
                        events.addAll(store.n(database, transportContext.b(priority), remaining));
                    }
                }
                // Maps each event id to the set of its name and value pairs read from
                // event_metadata.
                HashMap map = new HashMap();
                // Builds a comma-separated id list; the comma is skipped after the last id, so ids
                // 4, 7 give "event_id IN (4,7)".
                StringBuilder selection = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    selection.append(((b2.b_2) events.get(i)).a);
                    if (i < events.size() - 1) {
                        selection.append(',');
                    }
                }
                selection.append(')');
                Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The long id is boxed to Long for both get and put, so lookups and
                        // inserts use the same key type.
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet();
                            map.put(id, set);
                        }
                        set.add(new b2.g_2(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    // The cursor is closed even when reading a row throws.
                    cursor.close();
                }
                // The ListIterator replaces events in place, so the list keeps the order in which
                // priorities were queried.
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    b2.b_2 event = (b2.b_2) listIterator.next();
                    if (map.containsKey(event.a)) {
                        // Events with no metadata rows are left unchanged; the others are rebuilt
                        // from a builder taken from their third component.
                        U1.h builder = event.c.c();
                        long eventId = event.a;
                        for (b2.g_2 metadata : (Set<b2.g_2>) map.get(eventId)) {
                            builder.a(metadata.a, metadata.b);
                        }
                        U1.i_2 updated = builder.b();
                        // The replacement keeps the event id and its b field and swaps in the
                        // payload that now carries the metadata.
                        listIterator.set(new b2.b_2(eventId, event.b, updated));
                    }
                }
                return events;
            default:
                // A document passes if the filter accepts it; otherwise it passes only if its key
                // a is in the secondary set, so an exception set can admit documents the filter
                // rejects.
                boolean matches = true;
                x4.k document = (x4.k) obj;
                t_2 filter = (t_2) this.primary;
                if (!filter.g(document)) {
                    matches = ((Set) this.secondary).contains(document.a);
                }
                return Boolean.valueOf(matches);
        }
    }

    /**
     * Sends the same event to primary and then to secondary; if primary throws, secondary is not
     * called.
     */
    @Override // E4.a_2
    public void b(E4.b_2 event) {
        ((E4.a_2) this.primary).b(event);
        ((E4.a_2) this.secondary).b(event);
    }

    /**
     * Kind 15 returns an O4.a_2 pairing the primary name with a value read from the Context; the
     * default branch runs the component's factory inside a trace section named by primary.
     */
    @Override
    public Object e(A_2 container) {
        switch (this.kind) {
            case 15:
                String value;
                Context context = (Context) container.a(Context.class);
                // Code 11 yields the target SDK, 12 the minimum SDK, 13 the device form, and any
                // other code the installer package.
                switch (((v_2) this.secondary).a) {
                    case 11:
                        ApplicationInfo targetInfo = context.getApplicationInfo();
                        // A missing ApplicationInfo gives the empty string instead of a number.
                        value = targetInfo != null ? String.valueOf(targetInfo.targetSdkVersion) : "";
                        break;
                    case 12:
                        ApplicationInfo minInfo = context.getApplicationInfo();
                        value = minInfo != null ? String.valueOf(minInfo.minSdkVersion) : "";
                        break;
                    case 13:
                        // Features are tested in the order tv, watch, auto, embedded; the first
                        // match wins, and a device with none of them gives "".
                        value = context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // A null installer package gives ""; otherwise the name goes through
                        // FirebaseCommonRegistrar.a before it is returned.
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                }
                return new O4.a_2((String) this.primary, value);
            default:
                String sectionName = (String) this.primary;
                T3.b_2 component = (T3.b_2) this.secondary;
                try {
                    // The finally block ends the section even when the factory throws, keeping
                    // Android's begin and end trace calls paired on this thread.
                    Trace.beginSection(sectionName);
                    return component.f.e(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Kind 22 applies an acknowledged mutation batch to the local store and returns the affected
     * documents; the default branch runs LRU garbage collection and returns a w4.j_2.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 22:
                w4.g_2 localStore = (w4.g_2) this.primary;
                C_2 batchResult = (C_2) this.secondary;
                y4.i_2 batch = (y4.i_2) batchResult.b;
                o_2 mutationQueue = localStore.c;
                com.google.protobuf.k streamToken = (com.google.protobuf.k) batchResult.e;
                mutationQueue.getClass();
                streamToken.getClass();
                // The stream token from the batch result is stored on the mutation queue before A
                // is called.
                mutationQueue.f = streamToken;
                mutationQueue.A();
                // Each key the batch touches is read from the local store's e cache and checked
                // against its acknowledged version.
                Iterator it = batch.b().iterator();
                while (it.hasNext()) {
                    x4.h key = (x4.h) it.next();
                    x4.k document = localStore.e.k(key);
                    k4.c_2 docVersions = (k4.c_2) batchResult.f;
                    x4.n_2 ackVersion = (x4.n_2) docVersions.h(key);
                    // Every written key must have an acknowledged version; the check fails with
                    // this message otherwise.
                    w3.b_2.w(ackVersion != null, "docVersions should contain every doc in the write.");
                    // Only documents whose stored version compares lower than the acknowledged
                    // version are updated; documents already at or past it are left alone.
                    if (document.c.a(ackVersion) < 0) {
                        List results = (List) batchResult.d;
                        List mutations = batch.d;
                        int size = mutations.size();
                        // Result i belongs to mutation i, so the two lists must have the same
                        // length; a mismatch fails this check and reports both counts.
                        w3.b_2.w(results.size() == size, "Mismatch between mutations length (%d) and results length (%d)", Integer.valueOf(size), Integer.valueOf(results.size()));
                        for (int i = 0; i < size; i++) {
                            y4.h mutation = (y4.h) mutations.get(i);
                            // Every mutation in the batch that targets this document's key is
                            // applied to it, in batch order, with its paired result.
                            if (mutation.a.equals(document.a)) {
                                mutation.b(document, (y4.j_2) results.get(i));
                            }
                        }
                        if (!x.e_2.a(document.b, 1)) {
                            localStore.e.a(document, (x4.n_2) batchResult.c);
                        }
                    }
                }
                // The batch is handed to v, then q runs, and the batch id goes to d.J once all
                // documents are processed.
                localStore.c.v(batch);
                localStore.c.q();
                int batchId = batch.a;
                localStore.d.J(batchId);
                G_2 documentCache = localStore.f;
                ArrayList writeResults = (ArrayList) batchResult.d;
                HashSet changedKeys = new HashSet();
                // Only mutations whose result has a non-empty b list contribute their key to the
                // set passed on to the documentCache.
                for (int i = 0; i < writeResults.size(); i++) {
                    if (!((y4.j_2) writeResults.get(i)).b.isEmpty()) {
                        changedKeys.add(((y4.h) batch.d.get(i)).a);
                    }
                }
                documentCache.G(((G_2) documentCache.b).l(changedKeys));
                // The return value is the documents that f yields for every key in the batch.
                return localStore.f.q(batch.b());
            default:
                SparseArray activeTargets = ((w4.g_2) this.primary).j;
                w4.l gcParams = (w4.l) this.secondary;
                K2.G_2 gcScheduler = gcParams.b;
                k0_2 garbageCollector = (k0_2) gcParams.a;
                w4.v_2 persistence = (w4.v_2) garbageCollector.b;
                Long pageCount;
                Cursor pageCountCursor = persistence.g("PRAGMA page_count").L();
                try {
                    pageCount = pageCountCursor.moveToFirst() ? Long.valueOf(pageCountCursor.getLong(0)) : null;
                } finally {
                    pageCountCursor.close();
                }
                long pageCountValue = pageCount;
                Long pageSize;
                Cursor pageSizeCursor = persistence.g("PRAGMA page_size").L();
                try {
                    pageSize = pageSizeCursor.moveToFirst() ? Long.valueOf(pageSizeCursor.getLong(0)) : null;
                } finally {
                    pageSizeCursor.close();
                }
                long cacheSize = pageSize * pageCountValue;
                // The threshold is 100 × 1024 × 1024 bytes; below it, collection is skipped and
                // only a log line is written.
                if (cacheSize >= 104857600L) {
                    long startTime = System.currentTimeMillis();
                    w4.v_2 countPersistence = (w4.v_2) garbageCollector.b;
                    long targetCount = countPersistence.c.f;
                    Long orphanCount;
                    // Counts the documents held by exactly one target_documents row whose
                    // target_id is 0.
                    Cursor countCursor = countPersistence.g("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)").L();
                    try {
                        orphanCount = countCursor.moveToFirst() ? Long.valueOf(countCursor.getLong(0)) : null;
                    } finally {
                        countCursor.close();
                    }
                    // Collect ten percent of the sequence numbers in use.
                    int sequenceNumberCount = (int) (10 / 100.0f * (orphanCount + targetCount));
                    if (sequenceNumberCount > 1000) {
                        A2.b_2.g(1, "LruGarbageCollector", androidx.datastore.preferences.protobuf.g_2.g(sequenceNumberCount, "Capping sequence numbers to collect down to the maximum of 1000 from "));
                        sequenceNumberCount = 1000;
                    }
                    long countedTime = System.currentTimeMillis();
                    long upperBound;
                    // With nothing to collect the bound becomes -1, and the later queries run with
                    // that bound.
                    if (sequenceNumberCount == 0) {
                        upperBound = -1L;
                    } else {
                        w4.k buffer = new w4.k();
                        buffer.a = sequenceNumberCount;
                        // The queue gets the requested capacity and w4.k.c as its ordering. The
                        // two consumers feed it target protos and then orphan sequence numbers,
                        // and the head left afterwards becomes upperBound.
                        buffer.b = new PriorityQueue(sequenceNumberCount, w4.k.c);
                        w4.i_2 targetConsumer = new w4.i_2(buffer, 0);
                        z_2 targetCache = ((w4.v_2) garbageCollector.b).c;
                        Cursor targetCursor = targetCache.a.g("SELECT target_proto FROM targets").L();
                        try {
                            while (targetCursor.moveToNext()) {
                                targetConsumer.a(targetCache.a(targetCursor.getBlob(0)));
                            }
                        } finally {
                            targetCursor.close();
                        }
                        w4.i_2 sequenceConsumer = new w4.i_2(buffer, 1);
                        Cursor sequenceCursor = ((w4.v_2) garbageCollector.b).g("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0").L();
                        try {
                            while (sequenceCursor.moveToNext()) {
                                sequenceConsumer.a(sequenceCursor.getLong(0));
                            }
                        } finally {
                            sequenceCursor.close();
                        }
                        upperBound = (Long) ((PriorityQueue) buffer.b).peek();
                    }
                    long determinedTime = System.currentTimeMillis();
                    z_2 targetCache = ((w4.v_2) garbageCollector.b).c;
                    // One-element arrays let the row callbacks raise counts that this method reads
                    // back afterwards.
                    int[] removedTargets = new int[1];
                    // Targets whose last listen sequence number is at or below upperBound are
                    // passed to s_2 together with the active targets, and f runs on the target
                    // cache afterwards.
                    G_2 removeQuery = targetCache.a.g("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                    removeQuery.d(upperBound);
                    removeQuery.j(new s_2(targetCache, activeTargets, removedTargets, 1));
                    targetCache.f();
                    int targetsRemoved = removedTargets[0];
                    long removedTargetsTime = System.currentTimeMillis();
                    garbageCollector.getClass();
                    int[] removedDocuments = new int[1];
                    ArrayList orphanedPaths = new ArrayList();
                    // lastPath starts at x4.m_2.b and is advanced by r_2, so each page asks only
                    // for paths after the last one seen.
                    x4.m_2[] lastPath = {x4.m_2.b};
                    w4.v_2 documentPersistence;
                    G_2 orphanQuery;
                    // Orphaned documents are read in pages of 100 until a page comes back short.
                    do {
                        documentPersistence = (w4.v_2) garbageCollector.b;
                        orphanQuery = documentPersistence.g("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? AND path > ? LIMIT ?");
                        orphanQuery.d(Long.valueOf(upperBound), V0.f_2.g(lastPath[0]), 100);
                    } while (orphanQuery.j(new r_2(garbageCollector, removedDocuments, orphanedPaths, lastPath)) == 100);
                    // All orphaned paths gathered across pages go to d.I in a single call after
                    // the loop.
                    documentPersistence.d.I(orphanedPaths);
                    int documentsRemoved = removedDocuments[0];
                    long endTime = System.currentTimeMillis();
                    // Each logged duration is the gap between consecutive timestamps taken above,
                    // and the total spans startTime to endTime.
                    StringBuilder sb = x.e_2.b(t0.a_2.k(new StringBuilder("LRU Garbage Collection:\n\tCounted targets in "), countedTime - startTime, "ms\n"));
                    A2.b_2.g(1, "LruGarbageCollector",
                            x.e_2.b(x.e_2.b(x.e_2.b(sb.append("\tDetermined least recently used " + sequenceNumberCount
                            + " sequence numbers in " + (determinedTime - countedTime) + "ms\n").toString())
                            .append("\tRemoved " + targetsRemoved + " targets in " + (removedTargetsTime - determinedTime)
                            + "ms\n").toString())
                            .append("\tRemoved " + documentsRemoved + " documents in " + (endTime - removedTargetsTime)
                            + "ms\n").toString())
                            .append("Total Duration: " + (endTime - startTime) + "ms").toString());
                    return new w4.j_2();
                }
                A2.b_2.g(1, "LruGarbageCollector", "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold 104857600");
                return new w4.j_2();
        }
    }

    /**
     * Delivers task outcomes to handlers as B1.h values; kind 6 forwards an Intent instead,
     * whatever the outcome.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        switch (this.kind) {
            case 5:
                M1.b_2 tokenHandler = (F1.c_2) this.primary;
                tokenHandler.getClass();
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    // On success the token and the secondary string are wrapped in B1.i_2 and sent
                    // through B1.h.c; on failure the task's exception goes through B1.h.a.
                    tokenHandler.g(B1.h.c(new B1.i_2(token, (String) this.secondary, null, null, null)));
                    return;
                } else {
                    tokenHandler.g(B1.h.a(task.getException()));
                    return;
                }
            case 6:
                ((M4.h) this.primary).a((Intent) this.secondary);
                return;
            case 8:
                M1.b_2 linkHandler = (N1.c_2) this.primary;
                linkHandler.getClass();
                if (task.isSuccessful()) {
                    // TextUtils.isEmpty is true for null or "", so a successful task with a
                    // non-empty secondary sends code 10, an empty one sends 9, and a failed task
                    // sends 7, each as a B1.h.a failure.
                    if (!TextUtils.isEmpty((String) this.secondary)) {
                        linkHandler.g(B1.h.a(new g_2(10)));
                        return;
                    } else {
                        linkHandler.g(B1.h.a(new g_2(9)));
                        return;
                    }
                }
                linkHandler.g(B1.h.a(new g_2(7)));
                return;
            default:
                M1.b_2 resultHandler = (N1.e_2) this.primary;
                resultHandler.getClass();
                // Success forwards the secondary string through B1.h.c; failure forwards the
                // task's exception.
                resultHandler.g(task.isSuccessful() ? B1.h.c((String) this.secondary) : B1.h.a(task.getException()));
                return;
        }
    }

    /**
     * Ignores kind: for R3.l or R3.k failures it asks the credentials API to delete the secondary
     * credential, then always calls l.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        C1.o_2 signInHandler = (C1.o_2) this.primary;
        signInHandler.getClass();
        if ((exc instanceof R3.l) || (exc instanceof R3.k)) {
            com.google.android.gms.common.api.l credentialsClient = u0_2.i(signInHandler.c());
            PendingResult pendingResultDelete = i2.b_2.c.delete(credentialsClient.asGoogleApiClient(), (Credential) this.secondary);
            H_2 resultConverter = new H_2(9);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            pendingResultDelete.addStatusListener(new com.google.android.gms.common.internal.A_2(pendingResultDelete, taskCompletionSource, resultConverter));
            // No listener is attached to this task, so the delete's outcome does not change what
            // runs next.
            taskCompletionSource.getTask();
        }
        signInHandler.l();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                Void voidResult = (Void) obj;
                Bundle bundle = (Bundle) this.secondary;
                KickoffActivity kickoffActivity = (KickoffActivity) this.primary;
                // When a saved state Bundle is present, the branch returns without starting any
                // sign-in step.
                if (bundle != null) {
                    int requestCode = KickoffActivity.O;
                    kickoffActivity.getClass();
                    return;
                }
                C1.o_2 signInHandler = kickoffActivity.N;
                // A non-empty q sends an intent for EmailLinkCatcherActivity, wrapped with code
                // 106, before any credential lookup.
                if (!TextUtils.isEmpty(((B1.c_2) signInHandler.d).q)) {
                    Intent emailLinkIntent = D1.c_2.x(signInHandler.c(), EmailLinkCatcherActivity.class, (B1.c_2) signInHandler.d);
                    signInHandler.g(B1.h.a(new B1.d_2(106, emailLinkIntent)));
                    return;
                }
                u_2 pendingSignIn = signInHandler.g.r.a;
                pendingSignIn.getClass();
                Task pendingTask;
                // A pending sign-in task is only reused within an hour of its start.
                if (System.currentTimeMillis() - pendingSignIn.c < 3600000L) {
                    pendingTask = pendingSignIn.a;
                } else {
                    pendingTask = null;
                }
                if (pendingTask != null) {
                    // The same n_2 handler receives both the success and the failure of the reused
                    // task.
                    pendingTask.addOnSuccessListener(new C1.n_2(signInHandler)).addOnFailureListener(new C1.n_2(signInHandler));
                    return;
                }
                // Password hints are on when s finds a "password" provider in the b list.
                boolean supportsPassword = android.support.v4.media.session.a_2.s("password", ((B1.c_2) signInHandler.d).b) != null;
                ArrayList accountTypes = new ArrayList();
                for (c_2 provider : (List<c_2>) ((B1.c_2) signInHandler.d).b) {
                    String providerId = provider.a;
                    // Only "google.com" providers add an account type to the request.
                    if (providerId.equals("google.com")) {
                        accountTypes.add(android.support.v4.media.session.a_2.H(providerId));
                    }
                }
                boolean hasHints = supportsPassword || accountTypes.size() > 0;
                // A credential request needs flag s and at least one password or account-type
                // hint; otherwise l runs straight away.
                if (!((B1.c_2) signInHandler.d).s || !hasHints) {
                    signInHandler.l();
                    return;
                } else {
                    // B1.h.b is sent before the request starts. The PendingResult is bridged to a
                    // Task through a TaskCompletionSource, and n_2 gets its completion.
                    signInHandler.g(B1.h.b());
                    com.google.android.gms.common.api.l credentialsClient = u0_2.i(signInHandler.c());
                    String[] accountTypeArray = (String[]) accountTypes.toArray(new String[accountTypes.size()]);
                    String[] requestedTypes = accountTypeArray == null ? new String[0] : accountTypeArray;
                    if (!supportsPassword && requestedTypes.length == 0) {
                        throw new IllegalStateException("At least one authentication method must be specified");
                    }
                    k2.a_2 credentialRequest = new k2.a_2(4, supportsPassword, requestedTypes, null, null, false, null, null, false);
                    PendingResult pendingResultRequest = i2.b_2.c.request(credentialsClient.asGoogleApiClient(), credentialRequest);
                    k2.b_2 credentialResponse = new k2.b_2();
                    com.google.android.gms.common.internal.t_2 responseConverter = new com.google.android.gms.common.internal.t_2(credentialResponse);
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    pendingResultRequest.addStatusListener(new com.google.android.gms.common.internal.A_2(pendingResultRequest, taskCompletionSource, responseConverter));
                    taskCompletionSource.getTask().addOnCompleteListener(new C1.n_2(signInHandler));
                    return;
                }
            case 2:
                K_2 credentialResult = (K_2) obj;
                C1.i_2 credentialHandler = (C1.f_2) this.primary;
                credentialHandler.getClass();
                // Passes secondary.o(), the result's a and c fields, and true to k.
                credentialHandler.k(((p2.i_2) this.secondary).o(), credentialResult.a, credentialResult.c, true);
                return;
            case 3:
                K_2 signInResult = (K_2) obj;
                ((C1.o_2) this.primary).i((j_2) this.secondary, signInResult);
                return;
            case 9:
                K_2 emailLinkResult = (K_2) obj;
                N1.c_2 emailLinkHandler = (N1.c_2) this.primary;
                // J1.b_2.a runs on the application first; the user's email f, photo h() and name c
                // then build an "emailLink" B1.i_2 passed to i with the result.
                Application application = emailLinkHandler.c();
                ((J1.b_2) this.secondary).getClass();
                J1.b_2.a(application);
                S3.f_2 user = emailLinkResult.a;
                S3.d_2 profile = user.b;
                String emailAddress = profile.f;
                Uri photoUri = user.h();
                String name = profile.c;
                emailLinkHandler.i(new i_2(new B1.i_2("emailLink", emailAddress, null, name, photoUri)).e(), emailLinkResult);
                return;
            case 10:
                K_2 linkResult = (K_2) obj;
                ((N1.d_2) this.primary).i((j_2) this.secondary, linkResult);
                return;
            case 13:
                K_2 providerResult = (K_2) obj;
                ((N1.h) this.primary).i((j_2) this.secondary, providerResult);
                return;
            case 14:
                K_2 mergeResult = (K_2) obj;
                ((O1.c_2) this.primary).h((R3.d_2) this.secondary);
                return;
            default:
                K_2 genericResult = (K_2) obj;
                ((P1.a_2) this.primary).i((j_2) this.secondary, genericResult);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 1:
                A_2 container = (A_2) this.primary;
                container.getClass();
                // Maps the result through n with the secondary value and the container's c field,
                // and returns it as an already completed task.
                return Tasks.forResult(((S_2) task.getResult()).n((e0_2) this.secondary, (J6.e_2) container.c));
            case 7:
                String key = (String) this.secondary;
                M4.k deduplicator = (M4.k) this.primary;
                // Removes the key under the deduplicator's own monitor, so other code that uses
                // that map must lock the same object; the original task is returned so callers see
                // its outcome unchanged.
                synchronized (deduplicator) {
                    ((u.e_2) deduplicator.b).remove(key);
                }
                return task;
            default:
                // getResult(Exception.class) rethrows the task's failure, so it propagates through
                // the continuation. A null credential returns the result as is; otherwise the
                // credential is linked to the result's user, continued with J1.a_2, and any
                // failure is logged.
                K_2 authResult = (K_2) ((Task<?>) task).getResult(Exception.class);
                R3.d_2 credential = (R3.d_2) this.primary;
                return credential == null ? Tasks.forResult(authResult) : authResult.a.k(credential).continueWithTask(new J1.a_2((j_2) this.secondary)).addOnFailureListener(new J1.e_2("WBPasswordHandler", "linkWithCredential+merge failed."));
        }
    }
}
