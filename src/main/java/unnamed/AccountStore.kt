package unnamed

import android.content.Context
import android.net.Uri

import com.bradania.mendeley.mendeley.MendeleyApiException
import com.bradania.mendeley.mendeley.MendeleyAuthException

import java.io.File
import java.time.Instant
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

class AccountStore(context: Context, private val accountId: String?) : AttachmentStore {
    val oauthConfig = RetryPolicy.DEFAULT
    private val requestTimeoutMillis = 120_000L
    /** The token endpoint on the reference server the settings name; RetryingRequestCoroutine posts to it. */
    val clientName = AppSettings.referenceServerUrl().trimEnd('/') + "/oauth/token"
    private val appContext = context.applicationContext
    val baseUrl               = AppSettings.referenceServerUrl().trimEnd('/')

    init {
        // Runs in declaration order, after appContext is set, so the prefs are ready before any
        // method reads accounts or tokens.
        AccountPrefs.init(appContext)
    }

    val httpClient    = HttpClient.Builder()
        .connectTimeout(60_000L, TimeUnit.MILLISECONDS)
        .readTimeout(60_000L, TimeUnit.MILLISECONDS)
        .writeTimeout(60_000L, TimeUnit.MILLISECONDS)
        .dns(ApiDns)
        .addNetworkInterceptor(ApiInterceptor(3))
        .build()
    /**
     * [httpClient] with [requestTimeoutMillis] to read and write: the client a request goes on with
     * after a timeout, and a token request after its first retry.
     */
    val authLazy      = lazy {
        HttpClient(httpClient.newBuilder()
            .readTimeout(requestTimeoutMillis, TimeUnit.MILLISECONDS)
            .writeTimeout(requestTimeoutMillis, TimeUnit.MILLISECONDS))
    }
    private val sessionLazy   = lazy { currentAccountId() }

    private val documentMediaType    = "application/vnd.mendeley-document.1+json"
    private val fileMediaType        = "application/vnd.mendeley-file.1+json"
    private val folderMediaType      = "application/vnd.mendeley-folder.1+json"
    private val groupMediaType       = "application/vnd.mendeley-group.1+json"
    private val profilesMediaType    = "application/vnd.mendeley-profiles.1+json"
    private val annotationMediaType  = "application/vnd.mendeley-annotation.1+json"

    /**
     * An id given to the constructor overrides the active account; a null one follows whichever
     * account is active at each call.
     */
    fun currentAccountId(): String? = accountId ?: AccountPrefs.getActiveAccountId()

    fun getAccountLabel(): String = currentAccountId() ?: "anonymous"

    /** The account label, which scopes the catalog of fetched files. */
    override fun userId(): String = getAccountLabel()

    override fun cachedFilePath(fileId: String): File = getDocumentFile(fileId)

    /** The document's files, from [getFiles]; blocks the calling thread. */
    override fun attachments(documentKey: String): List<RemoteAttachment> =
        runBlocking { getFiles(documentKey) }.map { file ->
            RemoteAttachment(file.id, file.fileName.ifEmpty { null }, file.mimeType.ifEmpty { null }, file.fileHash)
        }

    /** [downloadFile], blocking the calling thread. */
    override fun download(fileId: String, target: File) {
        runBlocking { downloadFile(fileId, target) }
    }

    /**
     * Signed in means an account id is known and tokens are stored for it.
     */
    fun isSignedIn(): Boolean = currentAccountId()?.let { AccountPrefs.loadTokens(it) } != null

    /** The account's files folder, under which the library keeps each source's files. */
    fun getStorageRoot(): String = AccountPrefs.filesDir(appContext, getAccountLabel()).path

    suspend fun fetchProfile(): JSONObject {
        val url = "$baseUrl/profiles/me"
        getRequest(url, profilesMediaType).use { response ->
            return JSONObject(response.body.string())
        }
    }

    /** Refresh the stored name and e-mail of the current account from its profile. */
    suspend fun refreshProfile() {
        // With no account, signed in or given, there is nothing to refresh and no request is made.
        val acctId = currentAccountId() ?: return
        val profile     = fetchProfile()
        val displayName = buildDisplayName(profile)
        val email       = profile.optString("email").takeIf { it.isNotEmpty() }
        if (Accounts.all().firstOrNull { it.id == acctId } != null) {
            val updated = Accounts.all().map { account ->
                if (account.id == acctId) {
                    account.copy(
                        displayName = if (displayName.isBlank()) account.displayName else displayName,
                        email = email ?: account.email,
                    )
                } else {
                    account
                }
            }
            // The active account id is passed back unchanged, so refreshing a profile never
            // switches accounts.
            AccountPrefs.saveAccounts(AccountPrefs.getActiveAccountId(), updated)
        }
    }

    /** Fetch one document with `view=all`. */
    suspend fun getCatalogDocument(catalogId: String): CatalogItem {
        val url = Uri.parse("$baseUrl/documents/$catalogId")
            .buildUpon()
            .appendQueryParameter("view", "all")
            .build()
            .toString()
        getRequest(url, documentMediaType).use { response ->
            return PaperTools.parsePaper(JSONObject(response.body.string()))
        }
    }

    /** The catalog documents whose DOI is [doi]: [lookupCatalog] by DOI alone. */
    suspend fun lookupDoiIds(doi: String): List<JSONObject> = lookupCatalog(doi, null)

    /** Catalog lookup by `doi`, else by `arxiv`. Empty when neither is given or the catalog
     *  answers 404. */
    suspend fun lookupCatalog(doi: String?, arxiv: String?): List<JSONObject> {
        val param = when {
            // DOI wins when both identifiers are given; surrounding whitespace is trimmed before
            // encoding.
            !doi.isNullOrBlank()   -> "doi"   to doi.trim()
            !arxiv.isNullOrBlank() -> "arxiv" to arxiv.trim()
            else -> return emptyList()
        }
        val value  = UriEncoding.encode(param.second, "-._~!\$'()*,;:@/?")
        val target = "${baseUrl.trimEnd('/')}/catalog?${param.first}=$value&view=bib"
        return try {
            val response = getRequest(target, documentMediaType)
            val array = response.use { JSONArray(it.body.string()) }
            val hits  = ArrayList<JSONObject>()
            // Non-object entries in the result array are skipped.
            for (i in 0 until array.length()) array.optJSONObject(i)?.let { hits.add(it) }
            hits
        } catch (e: MendeleyApiException) {
            // A 404 means no result; auth failures are always re-thrown.
            if (e.code == 404 && e !is MendeleyAuthException) emptyList() else throw e
        }
    }

    /** Document ids of a library folder (paged). */
    suspend fun getFolderDocumentIds(folderId: String): LinkedHashSet<String> {
        val ids = LinkedHashSet<String>()
        val first = Uri.parse("$baseUrl/folders/$folderId/documents").buildUpon()
            .appendQueryParameter("limit", "100")
            .build()
            .toString()
        fetchAllPages(first, documentMediaType, null) { array -> ids.addAll(ApiParsers.ids(array)) }
        return ids
    }

    /** Set or clear the starred flag. The value is sent as a JSON boolean value. */
    suspend fun setStarred(documentId: String, starred: Boolean) {
        // Example body: {"starred":true}.
        val bodyBytes = JSONObject().put("starred", starred)
            .toString().toByteArray(Charsets.UTF_8)
        val url = "$baseUrl/documents/$documentId"
        request(
            method = "PATCH",
            path = url,
            accept = documentMediaType,
            contentType = documentMediaType,
            body = bodyBytes,
        ).close()
    }

    /** Set or clear the read flag. Same shape as setStarred, with the `read` field. */
    suspend fun setRead(documentId: String, read: Boolean) {
        val bodyBytes = JSONObject().put("read", read)
            .toString().toByteArray(Charsets.UTF_8)
        val url = "$baseUrl/documents/$documentId"
        request(
            method = "PATCH",
            path = url,
            accept = documentMediaType,
            contentType = documentMediaType,
            body = bodyBytes,
        ).close()
    }

    /** Persist the notes field of a document with a PATCH of `{"notes": ...}`. */
    suspend fun updateNotes(documentId: String, notes: String,
                            ifUnmodifiedSince: String?) {
        val bodyBytes = JSONObject().put("notes", notes)
            .toString().toByteArray(Charsets.UTF_8)
        val url = "$baseUrl/documents/$documentId"
        // The header is only sent when a timestamp is given; by HTTP precondition rules the server
        // may then refuse the write if the document changed after that time.
        val headers = ifUnmodifiedSince
            ?.let { mapOf("If-Unmodified-Since" to it) }
            .orEmpty()
        request(
            method = "PATCH",
            path = url,
            accept = documentMediaType,
            contentType = documentMediaType,
            body = bodyBytes,
            headers = headers,
        ).close()
    }

    /** Replace the document's tag set. A PATCH of `{"tags": [...]}` writes the list. */
    suspend fun updateTags(documentId: String, tags: ArrayList<String>) {
        val bodyBytes = JSONObject().put("tags", JSONArray(tags))
            .toString().toByteArray(Charsets.UTF_8)
        val url = "$baseUrl/documents/$documentId"
        request(
            method = "PATCH",
            path = url,
            accept = documentMediaType,
            contentType = documentMediaType,
            body = bodyBytes,
        ).close()
    }

    /** Update title, and optionally authors and year, of a document and return the result. */
    suspend fun updateDocumentMetadata(
        documentId: String,
        title: String,
        authors: List<AuthorName>?,
        year: Int?,
    ): CatalogItem {
        val json = JSONObject().put("title", title)
        // Null authors leave the document's authors untouched, while an empty list sends [] and
        // clears them.
        if (authors != null) {
            val array = JSONArray()
            for (author in authors) {
                val item = JSONObject()
                item.put("last_name", author.lastName)
                // first_name is left out when blank; last_name is always sent, even if empty.
                if (!author.firstName.isBlank()) {
                    item.put("first_name", author.firstName)
                }
                array.put(item)
            }
            json.put("authors", array)
        }
        // A null year is not sent, leaving the stored year unchanged.
        if (year != null) {
            json.put("year", year)
        }
        val bodyBytes = json.toString().toByteArray(Charsets.UTF_8)
        val url = "$baseUrl/documents/$documentId"
        request(
            method = "PATCH",
            path = url,
            accept = documentMediaType,
            contentType = documentMediaType,
            body = bodyBytes,
        ).use { response ->
            return PaperTools.parsePaper(JSONObject(response.body.string()))
        }
    }

    /** Bring a trashed document back. */
    suspend fun restoreDocument(documentId: String) {
        request("POST", "$baseUrl/trash/$documentId/restore", documentMediaType, null, null).close()
    }

    /** Put a document into the trash (soft delete). */
    suspend fun trashDocument(documentId: String) {
        request("POST", "$baseUrl/documents/$documentId/trash", documentMediaType, null, null).close()
    }

    /** Annotation ids the cloud marked deleted since `since`. */
    suspend fun getDeletedAnnotationIds(since: String, groupId: String?): LinkedHashSet<String> {
        val ids = LinkedHashSet<String>()
        val builder = Uri.parse("$baseUrl/annotations").buildUpon()
            .appendQueryParameter("limit", "20")
        if (groupId != null) builder.appendQueryParameter("group_id", groupId)
        val url = builder.appendQueryParameter("deleted_since", since).build().toString()
        fetchAllPages(url, annotationMediaType, null) { array -> ids.addAll(ApiParsers.ids(array)) }
        return ids
    }

    /** Document ids the cloud marked deleted since `sinceIso`. */
    suspend fun getDeletedDocumentIds(sinceIso: String?, groupId: String?): LinkedHashSet<String> {
        val ids = LinkedHashSet<String>()
        val builder = Uri.parse("$baseUrl/documents").buildUpon()
            .appendQueryParameter("limit", "100")
            .appendQueryParameter("deleted_since", sinceIso)
        if (groupId != null) builder.appendQueryParameter("group_id", groupId)
        fetchAllPages(builder.build().toString(), documentMediaType, null) { array -> ids.addAll(ApiParsers.ids(array)) }
        return ids
    }

    /** The `notes` and `last_modified` fields of a document, read with `view=all`. */
    suspend fun getDocumentDetails(documentId: String): NoteBody {
        val url = Uri.parse("$baseUrl/documents/$documentId").buildUpon()
            .appendQueryParameter("view", "all")
            .build()
            .toString()
        getRequest(url, documentMediaType).use { response ->
            val first = JSONObject(response.body.string())
            return NoteBody(
                notes = if (first.isNull("notes")) null else first.optString("notes"),
                lastModified = if (first.isNull("last_modified")) null
                else first.optString("last_modified").takeIf { it.isNotEmpty() })
        }
    }

    /** Download one file's bytes (e.g. a PDF) to `file`. */
    suspend fun downloadFile(fileId: String, file: File) {
        withContext(Dispatchers.IO) {
            // The body is streamed to disk rather than held in memory; an existing file is
            // overwritten from the start; the account's files folder is made on the first download.
            request("GET", "$baseUrl/files/$fileId", "*/*", null, null).use { response ->
                file.parentFile?.mkdirs()
                file.outputStream().use { output -> response.body.byteStream().copyTo(output) }
            }
        }
    }

    /** A paged list at `firstUrl` with `limit=100` and `view=all`, every page's items concatenated
     *  in order. */
    suspend fun fetchPaged(
        firstUrl: String,
        groupId: String?,
        extraQuery: Array<Pair<String, String>>,
    ): ArrayList<JSONObject> {
        val results = ArrayList<JSONObject>()
        // limit and view are added to firstUrl's own query, then the group and any extra pairs.
        val pendingUrl = Uri.parse(firstUrl).buildUpon()
            .appendQueryParameter("limit", "100")
            .appendQueryParameter("view", "all")
            .apply {
                if (groupId != null) appendQueryParameter("group_id", groupId)
                for ((k, v) in extraQuery) appendQueryParameter(k, v)
            }
            .build()
            .toString()

        fetchAllPages(pendingUrl, documentMediaType, null) { array ->
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i)
                if (item != null) results.add(item)
            }
        }
        return results
    }

    /**
     * Sign out of the current account: its tokens and its entry go and no account is active; with
     * [deleteData] its local folder goes too.
     */
    fun signOut(deleteData: Boolean) {
        val acctId = currentAccountId() ?: return
        AccountPrefs.saveTokens(acctId, null)
        AccountPrefs.saveAccounts(null, Accounts.all().filter { it.id != acctId })
        if (deleteData) AccountPrefs.accountDir(appContext, acctId).deleteRecursively()
    }

    /** Make the stored account [id] the active one. */
    fun switchAccount(id: String) {
        val now = System.currentTimeMillis()
        AccountPrefs.saveAccounts(id, Accounts.all().map { if (it.id == id) it.copy(lastUsedAt = now) else it })
    }

    /** Sign in with an authorization code: store the tokens and add or update the account. */
    suspend fun authorize(code: String) {
        val form = FormBuilder()
            .add("grant_type", "authorization_code")
            .add("code", code)
            .add("redirect_uri", "http://localhost:8765/oauth/callback")
            .build()
        val tokenInfo = requestToken(form, null)

        // The profile is read with the new access token directly, because request() looks up
        // tokens by the active account id, which does not point at this account yet.
        val profileJson = withContext(Dispatchers.IO) { fetchProfileFor(tokenInfo.accessToken) }
        val newAccountId      = profileJson.optString("id")
        // Nothing is stored when the profile has no id, so a failed sign-in leaves the saved
        // tokens and accounts as they were.
        if (newAccountId.isEmpty()) error("profile without id")

        val displayName = buildDisplayName(profileJson)
        val email       = profileJson.optString("email").takeIf { it.isNotEmpty() }
        // Tokens are saved before the account list, so once the account is listed its tokens can
        // be loaded.
        AccountPrefs.saveTokens(newAccountId, tokenInfo)
        val now = System.currentTimeMillis()
        val existing = Accounts.all().firstOrNull { it.id == newAccountId }
        val account = if (existing != null) {
            existing.copy(
                displayName = if (displayName.isBlank()) existing.displayName else displayName,
                email = email ?: existing.email,
                lastUsedAt = now,
            )
        } else {
            NetworkInfo(
                id = newAccountId,
                displayName = if (displayName.isBlank()) "Mendeley" else displayName,
                email = email,
                addedAt = now,
                lastUsedAt = now,
            )
        }
        // Saving with newAccountId makes the signed-in account the active one; filter-then-append
        // replaces any old entry and moves it to the end of the list.
        AccountPrefs.saveAccounts(
            newAccountId,
            Accounts.all().filter { it.id != newAccountId } + account,
        )
        if (existing == null) {
            // Only a newly added account is recorded, with the account count read after the save.
            Analytics.INSTANCE.trackAccountChanged(AccountAction.ADDED, AccountPrefs.getAccounts().size)
        }
    }

    /** The cached PDF file for `title` in the account's files folder, whether or not it exists
     *  yet. */
    fun getDocumentFile(title: String): File {
        // Signed-out use files under the "anonymous" label.
        val dir  = AccountPrefs.filesDir(appContext, getAccountLabel())
        val base = File(dir, "").canonicalFile.toPath()
        val file = File(dir, "$title.pdf")
        // Canonical paths resolve ".." and links, so a title such as "../x" that would land
        // outside the account's files folder throws instead of returning a file.
        require(file.canonicalFile.toPath().startsWith(base)) {
            "document file name leaves the files folder"
        }
        return file
    }

    suspend fun getGroups(): List<GroupEntry> {
        val groups   = ArrayList<GroupEntry>()
        val firstUrl = Uri.parse("$baseUrl/groups").buildUpon()
            .appendQueryParameter("limit", "100")
            .build()
            .toString()

        fetchAllPages(firstUrl, groupMediaType, null) { array ->
            groups.addAll(ApiParsers.groups(array))
        }
        return groups
    }

    /** Library folders, paged. With a group id, only that group's folders. */
    suspend fun getFolders(groupId: String?): ArrayList<FolderEntry> {
        val folders = ArrayList<FolderEntry>()
        val builder =
            Uri.parse("$baseUrl/folders").buildUpon().appendQueryParameter("limit", "100")
        if (groupId != null) builder.appendQueryParameter("group_id", groupId)
        // The page cap of 1000 at 100 per page allows up to 100 000 folders before the call fails.
        fetchAllPages(builder.build().toString(), folderMediaType, 1000) { array ->
            folders.addAll(ApiParsers.folders(array))
        }
        return folders
    }

    /** List the files of one document. */
    suspend fun getFiles(documentId: String): List<FileEntry> {
        val target = Uri.parse("$baseUrl/files").buildUpon()
            .appendQueryParameter("document_id", documentId)
            .appendQueryParameter("limit", "100")
            .build()
            .toString()
        getRequest(target, fileMediaType).use { response ->
            val array = JSONArray(response.body.string())
            return ArrayList<FileEntry>(array.length()).apply {
                for (i in 0 until array.length()) {
                    // getJSONObject and getString throw on a non-object item or a missing id,
                    // failing the whole list rather than skipping the entry.
                    val item = array.getJSONObject(i)
                    add(
                        FileEntry(
                            id = item.getString("id"),
                            fileName = item.optString("file_name"),
                            mimeType = item.optString("mime_type"),
                            fileHash = item.optString("filehash").takeIf { it.isNotEmpty() },
                            createdAt = item.optString("created").takeIf { it.isNotEmpty() },
                        )
                    )
                }
            }
        }
    }

    /** Every annotation of a document as one JSON array string. */
    suspend fun getAnnotationsJson(documentId: String): String {
        val out  = JSONArray()
        val url = Uri.parse("$baseUrl/annotations").buildUpon()
            .appendQueryParameter("document_id", documentId)
            .appendQueryParameter("limit", "20")
            .build()
            .toString()
        fetchAllPages(url, annotationMediaType, null) { array ->
            for (i in 0 until array.length()) out.put(array.get(i))
        }
        return out.toString()
    }

    /** Annotations modified since `modifiedSince` (all when null), optionally limited to a
     *  group. */
    suspend fun getAnnotations(modifiedSince: String?, groupId: String?): ArrayList<JSONObject> {
        val items  = ArrayList<JSONObject>()
        val firstUrl = Uri.parse("$baseUrl/annotations").buildUpon()
            .appendQueryParameter("limit", "20")
            .apply {
                if (groupId != null) appendQueryParameter("group_id", groupId)
                if (modifiedSince != null) appendQueryParameter("modified_since", modifiedSince)
            }
            .build()
            .toString()

        fetchAllPages(firstUrl, annotationMediaType, null) { array ->
            items.addAll(ApiParsers.annotations(array))
        }
        return items
    }

    /** Create an annotation and return the response body. */
    suspend fun createAnnotation(bodyBytes: ByteArray): String {
        val url = "$baseUrl/annotations"
        request(
            method = "POST",
            path = url,
            accept = annotationMediaType,
            contentType = annotationMediaType,
            body = bodyBytes,
        ).use { response ->
            return response.body.string()
        }
    }

    /** Patch an annotation and return the response body. */
    suspend fun updateAnnotation(annotationId: String, bodyBytes: ByteArray): String {
        val url = "$baseUrl/annotations/$annotationId"
        request(
            method = "PATCH",
            path = url,
            accept = annotationMediaType,
            contentType = annotationMediaType,
            body = bodyBytes,
        ).use { response ->
            return response.body.string()
        }
    }

    /** Create a document from `body` and return it as parsed from the response. */
    suspend fun createDocument(body: JSONObject, clock: Instant): CatalogItem {
        val url = "$baseUrl/documents"
        request(
            method = "POST",
            path = url,
            accept = documentMediaType,
            contentType = documentMediaType,
            body = body.toString().toByteArray(Charsets.UTF_8),
        ).use { response ->
            return PaperTools.buildPaperRecord(JSONObject(response.body.string()), body, clock)
        }
    }

    /** Delete one annotation. A 404 means it is already gone. */
    suspend fun deleteAnnotation(id: String) {
        try {
            val path = "$baseUrl/annotations/$id"
            request("DELETE", path, annotationMediaType, null, null).close()
        } catch (e: MendeleyApiException) {
            // Treating 404 as success makes the delete repeatable: a second call for the same id
            // returns normally.
            if (e.code == 404) return else throw e
        }
    }

    /** Delete a document. A 404 means it is already gone. */
    suspend fun deleteDocument(documentId: String) {
        try {
            val url = "$baseUrl/documents/$documentId"
            request("DELETE", url, "*/*", null, null).close()
        } catch (e: MendeleyApiException) {
            if (e.code == 404) return else throw e
        }
    }

    /** Delete one file. A 404 means it is already gone. */
    suspend fun deleteFile(fileId: String) {
        try {
            val url = "$baseUrl/files/$fileId"
            request("DELETE", url, fileMediaType, null, null).close()
        } catch (e: MendeleyApiException) {
            if (e.code == 404) return else throw e
        }
    }

    /** Create a document by uploading a PDF, and pass the new document's id to `onProgress`. */
    suspend fun uploadDocumentPdf(name: String, bytes: ByteArray, onProgress: ((String) -> Unit)?): Upload {
        val url = "$baseUrl/documents"
        request(
            method = "POST",
            path = url,
            accept = documentMediaType,
            contentType = "application/pdf",
            body = bytes,
            headers = mapOf("Content-Disposition" to "attachment; filename=\"$name\""),
        ).use { response ->
            val json = JSONObject(response.body.string())
            val document = PaperTools.parsePaper(json)
            val entry = Upload(document, PaperTools.parseFileEntry(json))
            // The callback runs after the response parsed, so a parse failure never reports an id.
            onProgress?.invoke(document.id)
            return entry
        }
    }

    /** Upload a file for an existing document; the Link header ties it to the document. */
    suspend fun uploadFile(
        documentId: String,
        name: String,
        mimeType: String,
        bytes: ByteArray,
    ): FileEntry {
        val documentUrl = "$baseUrl/documents/$documentId"
        val url = "$baseUrl/files"
        request(
            method = "POST",
            path = url,
            accept = fileMediaType,
            contentType = mimeType,
            body = bytes,
            headers = mapOf(
                "Content-Disposition" to "attachment; filename=\"$name\"",
                "Link" to "<$documentUrl>; rel=\"document\"",
            ),
        ).use { response ->
            val json = JSONObject(response.body.string())
            return FileEntry(
                id = json.getString("id"),
                fileName = json.optString("file_name"),
                mimeType = json.optString("mime_type"),
                fileHash = json.optString("filehash").takeIf { it.isNotEmpty() },
                createdAt = json.optString("created").takeIf { it.isNotEmpty() },
            )
        }
    }

    /** Add a document to a folder. 409 is already-present and therefore an acceptable add result. */
    suspend fun addDocumentToFolder(folderId: String, documentId: String) {
        try {
            val body = JSONObject().put("id", documentId).toString().toByteArray(Charsets.UTF_8)
            val url = "$baseUrl/folders/$folderId/documents"
            request(
                method = "POST",
                path = url,
                accept = documentMediaType,
                contentType = documentMediaType,
                body = body,
            ).close()
        } catch (e: MendeleyApiException) {
            // A 409 means the document is already in the folder, so repeated adds succeed.
            if (e.code == 409) return else throw e
        }
    }

    /** Create a folder, optionally in a group. Content type and accept are both the folder media
     *  type. */
    suspend fun createFolder(name: String, groupId: String?): FolderEntry {
        val body = JSONObject().put("name", name).apply {
            if (groupId != null) put("group_id", groupId)
        }.toString().toByteArray(Charsets.UTF_8)
        val url = "$baseUrl/folders"
        request(
            method = "POST",
            path = url,
            accept = folderMediaType,
            contentType = folderMediaType,
            body = body,
        ).use { response ->
            val item = JSONObject(response.body.string())
            return FolderEntry(
                id = item.getString("id"),
                name = item.optString("name").ifEmpty { name },
                parentId = item.optString("parent_id").takeIf { it.isNotEmpty() },
            )
        }
    }

    /** Remove a document from a folder. A 404 means it is already removed. */
    suspend fun removeDocumentFromFolder(folderId: String, documentId: String) {
        try {
            val url = "$baseUrl/folders/$folderId/documents/$documentId"
            request("DELETE", url, "*/*", null, null).close()
        } catch (e: MendeleyApiException) {
            if (e.code == 404) return else throw e
        }
    }

    /** One document read with `view=bib`. */
    suspend fun getBibliography(documentId: String): JSONObject {
        val target = Uri.parse("$baseUrl/documents/$documentId").buildUpon()
            .appendQueryParameter("view", "bib")
            .build()
            .toString()
        getRequest(target, documentMediaType).use { response ->
            return JSONObject(response.body.string())
        }
    }

    /** True when the document answers 404 both in the library and in the trash. */
    suspend fun isDocumentGone(documentId: String): Boolean {
        // The library is checked before the trash; any answer other than 404 is re-thrown, so a
        // network or auth failure never reads as "gone".
        for (collection in listOf("documents", "trash")) {
            try {
                request("GET", "$baseUrl/$collection/$documentId", documentMediaType, null, null).close()
                // Found in either collection, so it is not gone.
                return false
            } catch (e: MendeleyApiException) {
                if (e.code != 404) throw e
            }
        }
        return true
    }

    private fun buildDisplayName(profile: JSONObject): String {
        val direct = profile.optString("display_name")
        // display_name wins; otherwise non-blank first and last names are joined with a space,
        // which can give "" when both are missing.
        if (!direct.isBlank()) return direct

        return listOf(profile.optString("first_name"), profile.optString("last_name"))
            .filter { !it.isBlank() }
            .joinToString(" ")
    }

    /** Drain a Link-paged GET starting at `firstUrl`, handing each page's JSONArray to `onPage`.
     *  With `maxPages` set, a repeated link or more than `maxPages` pages throws. */
    suspend fun fetchAllPages(firstUrl: String, mediaType: String, maxPages: Int?, onPage: (JSONArray) -> Unit) {
        // Links are only recorded when maxPages is set; without it the loop follows rel=next for
        // as long as the server sends one.
        val seen = LinkedHashSet<String>()
        var nextLink: String? = firstUrl
        while (true) {
            val link = nextLink ?: return
            if (maxPages != null) {
                // A link seen before, or a page count above maxPages, throws instead of looping:
                // with maxPages = 1000, the 1001st page fails.
                if (!seen.add(link) || seen.size > maxPages) {
                    throw MendeleyApiException(-1, "GET ${firstUrl.substringBefore('?')}: the page links do not end")
                }
            }
            val response = getRequest(link, mediaType)
            // Each page's response is closed before the next request; the next link is read from
            // the headers before closing.
            response.use { resp ->
                onPage(JSONArray(resp.body.string()))
                nextLink = nextPageLink(resp)
            }
        }
    }

    /** The `rel=next` URL from a response's Link header, or null. */
    private fun nextPageLink(response: HttpResponse): String? {
        // Several Link headers and comma-separated entries in one header are both scanned;
        // rel=next is accepted quoted or unquoted, and the first match wins.
        for (value in response.headers.values("Link")) {
            for (link in value.split(",")) {
                val parts = link.split(";").map { it.trim() }
                val url = parts.first()
                if (parts.any { it.contains("rel=\"next\"") || it.contains("rel=next") }) {
                    // The URL part is written as <...>; the angle brackets are stripped so it can
                    // be requested as is.
                    return url.trim('<', '>')
                }
            }
        }
        return null
    }

    // ── Token lifecycle ────────────────────────────────────────────────────────

    suspend fun getAccessToken(forceRefreshToken: String?): String {
        val acctId   = currentAccountId() ?: throw MendeleyAuthException(401, "signed out", true)
        val current  = AccountPrefs.loadTokens(acctId) ?: throw MendeleyAuthException(401, "signed out", true)

        // Fast path: the cached token is reused only when no refresh is forced and more than 60 s
        // remain, so a token expiring at now + 30 000 ms is refreshed now rather than mid-request.
        if (forceRefreshToken == null && System.currentTimeMillis() <= current.expiresAt - 60_000L) {
            return current.accessToken
        }

        // The lock lives in the companion, so every AccountStore for the same account shares one
        // mutex and only one refresh per account is in flight.
        val mutex = tokenLocks.getOrPut(acctId) { Mutex() }
        mutex.withLock {
            // Re-read after acquiring the lock: a caller that waited may find the tokens already
            // replaced by the holder before it.
            val latest = AccountPrefs.loadTokens(acctId) ?: throw MendeleyAuthException(401, "signed out", true)

            // Someone else already refreshed while we were waiting
            if (latest.accessToken != (forceRefreshToken ?: current.accessToken)
                && System.currentTimeMillis() <= latest.expiresAt - 60_000L) {
                // A token differing from the one this caller saw, or from the one it asked to
                // force out, and still fresh for 60 s, came from another caller's refresh and is
                // reused instead of spending the refresh token again.
                return latest.accessToken
            }

            val form = FormBuilder()
                .add("grant_type", "refresh_token")
                .add("refresh_token", latest.refreshToken)
                .add("redirect_uri", "http://localhost:8765/oauth/callback")
                .build()
            val newTokens = requestToken(form, acctId)
            // The new tokens are saved while the lock is held, so the next waiter's re-read sees
            // them.
            AccountPrefs.saveTokens(acctId, newTokens)
            return newTokens.accessToken
        }
    }

    private suspend fun requestToken(form: FormData, existingAccountId: String?): TokenInfo =
        withContext(Dispatchers.IO) {
            RetryingRequestCoroutine().requestWithRetry(this, this@AccountStore, form, existingAccountId)!!
        }

    fun parseTokenResponse(response: HttpResponse, existingAccountId: String?): TokenInfo {
        // The body is read once before the status check, so the error message and the JSON both
        // come from it.
        val raw = response.body.string()

        if (!response.successful) {
            // 429 and 5xx become MendeleyApiException; every other failure is a
            // MendeleyAuthException, passed false. Only the first 200 characters of the body are
            // kept in the message.
            if (response.code != 429 && response.code < 500) {
                throw MendeleyAuthException(response.code, raw.take(200), false)
            }
            throw MendeleyApiException(response.code, raw.take(200))
        }

        val json      = JSONObject(raw)
        val accessToken  = json.getString("access_token")
        // A response without a refresh_token keeps the refresh token already stored for the
        // account; on first sign-in there is none, so the value is "".
        val refreshToken = json.optString("refresh_token").takeIf { it.isNotEmpty() }
            ?: existingAccountId?.let { AccountPrefs.loadTokens(it)?.refreshToken ?: "" }
            ?: ""
        val now          = System.currentTimeMillis()
        val expiresIn    = json.optLong("expires_in", 3600L)
        // Expiry is absolute milliseconds: the 3600 s default gives now + 3 600 000.
        val expiresAt    = expiresIn * 1000 + now

        return TokenInfo(expiresAt, accessToken, refreshToken)
    }

    private suspend fun fetchProfileFor(accessToken: String): JSONObject {
        val url = "$baseUrl/profiles/me"
        request("GET", url, profilesMediaType, null, null, accessToken = accessToken)
            .use { resp -> return JSONObject(resp.body.string()) }
    }

    // ── HTTP requests ──────────────────────────────────────────────────────────

    suspend fun getRequest(url: String, mediaType: String): HttpResponse =
        request(
            method = "GET",
            path = url,
            accept = mediaType,
            contentType = null,
            body = null,
        )

    suspend fun request(
        method: String,
        path: String,
        accept: String,
        contentType: String?,
        body: ByteArray?,
        headers: Map<String, String> = emptyMap(),
        accessToken: String? = null,
    ): HttpResponse = withContext(Dispatchers.IO) {
        // Sent on the IO dispatcher with ApiRequestContinuation's retries; without [accessToken]
        // the account's token is used, refreshed if due. The caller owns the returned response
        // and must close it.
        ApiRequestContinuation(body, contentType, method, this@AccountStore, accessToken, path, accept, headers).execute(this)
    }

    companion object {
        /**
         * Keyed by account id; entries are created on first refresh and kept for the process
         * lifetime.
         */
        @JvmField
        val tokenLocks = ConcurrentHashMap<String, Mutex>()
    }

}
