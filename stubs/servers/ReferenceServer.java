// Stand-in for the reference server: OAuth sign-in, the profile and the library API (documents,
// trash, folders, files, groups, annotations, catalog) on a small loopback server that keeps its
// own users, codes, tokens and libraries in memory.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * OAuth 2 authorization-code server (sign-in page, consent page, token endpoint) with the profile
 * and library endpoints of the reference API, all state kept in memory.
 *
 * <p>The API endpoints want an {@code Authorization: Bearer} access token and answer 401
 * {@code {"message":..}} without a valid one; every refusal is such a JSON message. Each user has
 * an own library, and each group a shared one that its members reach with {@code group_id}. An
 * {@code Accept} header that admits neither the endpoint's media type nor JSON gets 406. Lists
 * come oldest first, {@code limit} (default 20, at most 500) items a page, with a
 * {@code Link: <..>; rel="next"} header while more follow and the total in {@code Mendeley-Count}.
 * Timestamps are ISO-8601 UTC with milliseconds and strictly increase, so {@code modified_since}
 * and {@code deleted_since} (both inclusive) see every later change.
 */
public final class ReferenceServer extends LoopbackServer {
    /** How long an authorization code stays valid. */
    private static final long CODE_MILLIS = 10 * 60 * 1000L;

    private static final String DOCUMENT_TYPE = "application/vnd.mendeley-document.1+json";
    private static final String FILE_TYPE = "application/vnd.mendeley-file.1+json";
    private static final String FOLDER_TYPE = "application/vnd.mendeley-folder.1+json";
    private static final String GROUP_TYPE = "application/vnd.mendeley-group.1+json";
    private static final String PROFILE_TYPE = "application/vnd.mendeley-profiles.1+json";
    private static final String ANNOTATION_TYPE = "application/vnd.mendeley-annotation.1+json";

    /** Page sizes: without {@code limit}, and the largest one given. */
    private static final int DEFAULT_LIMIT = 20;
    private static final int MAX_LIMIT = 500;
    /** The accepted {@code view} values; every view answers all of a document's fields. */
    private static final Set<String> VIEWS = Set.of("bib", "client", "tags", "patent", "all");
    /** The document types the server takes. */
    private static final Set<String> DOCUMENT_TYPES = Set.of(
            "journal", "book", "generic", "book_section", "conference_proceedings", "working_paper",
            "report", "web_page", "thesis", "magazine_article", "statute", "patent",
            "newspaper_article", "computer_program", "hearing", "television_broadcast",
            "encyclopedia_article", "case", "film", "bill");
    /** Fields the server sets; clients cannot write them. */
    private static final Set<String> SERVER_FIELDS =
            Set.of("id", "profile_id", "group_id", "created", "last_modified", "file_attached");
    /** JSON kinds of known document fields: s string, i integer, b boolean, a array, o object. */
    private static final Map<String, Character> DOCUMENT_KINDS = Map.ofEntries(
            Map.entry("title", 's'), Map.entry("type", 's'), Map.entry("source", 's'),
            Map.entry("abstract", 's'), Map.entry("notes", 's'), Map.entry("citation_key", 's'),
            Map.entry("year", 'i'), Map.entry("month", 'i'), Map.entry("day", 'i'),
            Map.entry("authors", 'a'), Map.entry("editors", 'a'), Map.entry("tags", 'a'),
            Map.entry("keywords", 'a'), Map.entry("websites", 'a'), Map.entry("identifiers", 'o'),
            Map.entry("read", 'b'), Map.entry("starred", 'b'), Map.entry("authored", 'b'),
            Map.entry("confirmed", 'b'), Map.entry("hidden", 'b'));
    /** JSON kinds of known annotation fields. */
    private static final Map<String, Character> ANNOTATION_KINDS = Map.of(
            "document_id", 's', "type", 's', "text", 's', "comment", 's', "filehash", 's',
            "privacy_level", 's', "color", 'o', "positions", 'a');
    /** Catalog identifiers that {@code GET /catalog} looks up, in order of preference. */
    private static final List<String> CATALOG_IDENTIFIERS = List.of("doi", "arxiv", "pmid", "isbn", "issn", "scopus");
    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** A registered user. */
    private record User(String id, String email, String password, String firstName, String lastName) {
    }

    /** An issued authorization code, bound to a user and a redirect URI. */
    private record AuthCode(String userId, String redirectUri, long expiresAt, AtomicBoolean used) {
    }

    /** An issued access token. */
    private record AccessToken(String userId, long expiresAt) {
    }

    /** A group: its own library, shared by its members. */
    private record Group(String id, String name, String ownerId, String created, Set<String> memberIds) {
    }

    /** A library, a user's own ({@code groupId} null) or a group's; guarded by {@link #lock}. */
    private static final class Library {
        final String groupId;
        /** Documents by id, trashed ones included. */
        final Map<String, Doc> documents = new LinkedHashMap<>();
        /** Documents deleted or moved to the trash, by id. */
        final Map<String, Deletion> deletedDocuments = new LinkedHashMap<>();
        final Map<String, Folder> folders = new LinkedHashMap<>();
        final Map<String, StoredFile> files = new LinkedHashMap<>();
        final Map<String, Annotation> annotations = new LinkedHashMap<>();
        final Map<String, Deletion> deletedAnnotations = new LinkedHashMap<>();

        Library(String groupId) {
            this.groupId = groupId;
        }
    }

    /** A document: its top-level fields as raw JSON texts, server fields included. */
    private static final class Doc {
        final long seq;
        final String id;
        final Map<String, String> fields;
        boolean trashed;
        /** The {@code last_modified} time in epoch milliseconds. */
        long modified;

        Doc(long seq, String id, Map<String, String> fields, long modified) {
            this.seq = seq;
            this.id = id;
            this.fields = fields;
            this.modified = modified;
        }
    }

    /** An annotation of a document: its top-level fields as raw JSON texts. */
    private static final class Annotation {
        final long seq;
        final String id;
        final String documentId;
        final Map<String, String> fields;
        long modified;

        Annotation(long seq, String id, String documentId, Map<String, String> fields, long modified) {
            this.seq = seq;
            this.id = id;
            this.documentId = documentId;
            this.fields = fields;
            this.modified = modified;
        }
    }

    /** A folder and the ids of its documents. */
    private static final class Folder {
        final long seq;
        final String id;
        final String name;
        final String parentId;
        final String created;
        String modified;
        final Set<String> documentIds = new LinkedHashSet<>();

        Folder(long seq, String id, String name, String parentId, String created) {
            this.seq = seq;
            this.id = id;
            this.name = name;
            this.parentId = parentId;
            this.created = created;
            this.modified = created;
        }
    }

    /** A file of a document, with its content and SHA-1 hex hash. */
    private record StoredFile(long seq, String id, String documentId, String fileName, String mimeType,
            byte[] content, String hash, String created) {
    }

    /** A deletion: its paging order, its time in epoch milliseconds and, for an annotation, the document. */
    private record Deletion(long seq, long at, String documentId) {
    }

    /** Something found in one of the user's libraries, with that library. */
    private record Found<T>(Library library, T item) {
    }

    /** One item of a list: its paging order and its JSON text. */
    private record Row(long seq, String json) {
    }

    /** Answers one API request; runs holding {@link #lock}. */
    @FunctionalInterface
    private interface Handler {
        Reply handle(Call call);
    }

    /** An API endpoint: method, path pattern, the media type it answers (null: none checked) and handler. */
    private record Route(String method, Pattern path, String mediaType, Handler handler) {
    }

    /** One authorized API request: its path ids, read body and query, and the route's media type. */
    private record Call(HttpExchange ex, User user, List<String> ids, byte[] body, Map<String, String> query,
            String mediaType) {
        String id(int i) {
            return ids.get(i);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A reply in the route's media type. */
        Reply answer(int status, String json) {
            return Reply.of(status, mediaType, json);
        }
    }

    /** A response made while holding the lock and sent after releasing it. */
    private record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Reply of(int status, String contentType, String text) {
            return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8), new LinkedHashMap<>());
        }

        static Reply empty(int status) {
            return new Reply(status, null, null, new LinkedHashMap<>());
        }

        static Reply error(int status, String message) {
            return of(status, "application/json; charset=utf-8", "{\"message\":" + StubHttp.json(message) + "}");
        }

        Reply with(String name, String value) {
            headers.put(name, value);
            return this;
        }

        void send(HttpExchange ex) throws IOException {
            headers.forEach((name, value) -> ex.getResponseHeaders().set(name, value));
            if (body == null) {
                ex.sendResponseHeaders(status, -1);
            } else {
                StubHttp.sendBytes(ex, status, contentType, body);
            }
        }
    }

    /** A request refused with a status and message, thrown by handlers and helpers. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Refusal(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    /** Users by lower-cased e-mail. */
    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    /** Users by id. */
    private final Map<String, User> usersById = new ConcurrentHashMap<>();
    /** Session cookie value to user id. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Authorization codes by code. */
    private final Map<String, AuthCode> codes = new ConcurrentHashMap<>();
    /** Access tokens by token. */
    private final Map<String, AccessToken> accessTokens = new ConcurrentHashMap<>();
    /** Refresh token to user id. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    /** Guards the libraries, groups, catalog and the two counters below. */
    private final Object lock = new Object();
    /** Libraries by {@code "user:" + user id} or {@code "group:" + group id}. */
    private final Map<String, Library> libraries = new HashMap<>();
    /** Groups by id. */
    private final Map<String, Group> groups = new LinkedHashMap<>();
    /** Catalog documents, as field maps. */
    private final List<Map<String, String>> catalog = new ArrayList<>();
    /** The last timestamp handed out (epoch milliseconds) and the last paging order number. */
    private long lastStamp;
    private long lastSeq;

    /** Lifetime in seconds of access tokens issued from now on (the {@code expires_in} value). */
    public volatile long accessTokenSeconds = 3600;

    /** The API endpoints; {@code {id}} stands for one path segment. */
    private final List<Route> routes = List.of(
            route("GET", "/profiles/me", PROFILE_TYPE, this::profile),
            route("GET", "/documents", DOCUMENT_TYPE, this::listDocuments),
            route("POST", "/documents", DOCUMENT_TYPE, this::createDocument),
            route("GET", "/documents/{id}", DOCUMENT_TYPE, this::getDocument),
            route("PATCH", "/documents/{id}", DOCUMENT_TYPE, this::patchDocument),
            route("DELETE", "/documents/{id}", null, this::deleteDocument),
            route("POST", "/documents/{id}/trash", null, this::trashDocument),
            route("GET", "/trash", DOCUMENT_TYPE, this::listTrash),
            route("GET", "/trash/{id}", DOCUMENT_TYPE, this::getTrashed),
            route("POST", "/trash/{id}/restore", null, this::restoreDocument),
            route("GET", "/catalog", DOCUMENT_TYPE, this::lookupCatalog),
            route("GET", "/folders", FOLDER_TYPE, this::listFolders),
            route("POST", "/folders", FOLDER_TYPE, this::createFolder),
            route("GET", "/folders/{id}/documents", DOCUMENT_TYPE, this::listFolderDocuments),
            route("POST", "/folders/{id}/documents", null, this::addFolderDocument),
            route("DELETE", "/folders/{id}/documents/{id}", null, this::removeFolderDocument),
            route("GET", "/files", FILE_TYPE, this::listFiles),
            route("POST", "/files", FILE_TYPE, this::uploadFile),
            route("GET", "/files/{id}", null, this::downloadFile),
            route("DELETE", "/files/{id}", null, this::deleteFile),
            route("GET", "/groups", GROUP_TYPE, this::listGroups),
            route("GET", "/annotations", ANNOTATION_TYPE, this::listAnnotations),
            route("POST", "/annotations", ANNOTATION_TYPE, this::createAnnotation),
            route("PATCH", "/annotations/{id}", ANNOTATION_TYPE, this::patchAnnotation),
            route("DELETE", "/annotations/{id}", null, this::deleteAnnotation));

    /** Makes a server with no users; call {@link #start} to serve. */
    public ReferenceServer() {
    }

    /** Adds a user and returns its new id (a UUID string). */
    public String addUser(String email, String password, String firstName, String lastName) {
        User user = new User(UUID.randomUUID().toString(), email, password, firstName, lastName);
        usersByEmail.put(StubHttp.emailKey(email), user);
        usersById.put(user.id(), user);
        return user.id();
    }

    /** Drops every access and refresh token of the user with this e-mail. */
    public void revokeTokens(String email) {
        User user = usersByEmail.get(StubHttp.emailKey(email));
        if (user == null) {
            return;
        }
        accessTokens.values().removeIf(t -> t.userId().equals(user.id()));
        refreshTokens.values().removeIf(id -> id.equals(user.id()));
    }

    // ── Test hooks: each acts on the user's libraries as the API would, and throws
    // IllegalArgumentException for an unknown user, id or malformed JSON. ──

    /**
     * Adds a document with the given JSON fields to the user's library, or to the group's that its
     * {@code group_id} names (the user must belong to it), and returns its id. Server fields in
     * {@code json} are ignored; title and type are not required here.
     */
    public String addDocument(String email, String json) {
        return hook(() -> {
            User user = hookUser(email);
            Map<String, String> fields = hookJson(json);
            checkKinds(fields, DOCUMENT_KINDS);
            return newDocument(scope(user, groupIdField(fields)), user, fields).id;
        });
    }

    /** Merges the JSON fields into a document of the user (not trashed), as PATCH does. */
    public void patchDocument(String email, String documentId, String json) {
        hook(() -> {
            Map<String, String> fields = hookJson(json);
            checkKinds(fields, DOCUMENT_KINDS);
            Doc doc = document(hookUser(email), documentId, false).item();
            merge(doc.fields, fields, SERVER_FIELDS);
            touch(doc);
            return null;
        });
    }

    /** Deletes a document of the user (trashed or not) for good, as DELETE does. */
    public void deleteDocument(String email, String documentId) {
        hook(() -> {
            Found<Doc> found = findDocument(hookUser(email), documentId);
            if (found == null) {
                throw new Refusal(404, "document not found: " + documentId);
            }
            purge(found.library(), found.item());
            return null;
        });
    }

    /** The user's documents, own library then groups', trash left out, each as JSON text. */
    public List<String> documentJson(String email) {
        return hook(() -> {
            List<String> out = new ArrayList<>();
            for (Library library : reachable(hookUser(email))) {
                for (Doc doc : library.documents.values()) {
                    if (!doc.trashed) {
                        out.add(render(library, doc));
                    }
                }
            }
            return out;
        });
    }

    /** Adds a folder to the user's library, or under {@code parentId} in that folder's library; returns its id. */
    public String addFolder(String email, String name, String parentId) {
        return hook(() -> {
            User user = hookUser(email);
            Library library = parentId == null ? personal(user) : folder(user, parentId).library();
            return newFolder(library, name, parentId).id;
        });
    }

    /** Puts a document into a folder of the same library (nothing happens when it is already in). */
    public void addToFolder(String email, String folderId, String documentId) {
        hook(() -> {
            Found<Folder> folder = folder(hookUser(email), folderId);
            if (!folder.library().documents.containsKey(documentId)) {
                throw new Refusal(404, "document not found in the folder's library: " + documentId);
            }
            if (folder.item().documentIds.add(documentId)) {
                folder.item().modified = iso(stamp());
            }
            return null;
        });
    }

    /** The ids of a folder's documents, trashed ones included, in the order they were added. */
    public List<String> folderDocumentIds(String email, String folderId) {
        return hook(() -> List.copyOf(folder(hookUser(email), folderId).item().documentIds));
    }

    /** Adds a file to a document of the user; its type follows the name's extension. Returns its id. */
    public String addFile(String email, String documentId, String fileName, byte[] content) {
        return hook(() -> {
            Found<Doc> doc = findDocument(hookUser(email), documentId);
            if (doc == null) {
                throw new Refusal(404, "document not found: " + documentId);
            }
            String lower = fileName.toLowerCase(Locale.ROOT);
            String type = lower.endsWith(".pdf") ? "application/pdf"
                    : lower.endsWith(".json") ? "application/json"
                    : lower.endsWith(".txt") ? "text/plain" : "application/octet-stream";
            return newFile(doc.library(), doc.item(), fileName, type, content.clone()).id();
        });
    }

    /** Adds an annotation with the given JSON fields ({@code document_id} required); returns its id. */
    public String addAnnotation(String email, String json) {
        return hook(() -> {
            User user = hookUser(email);
            Map<String, String> fields = hookJson(json);
            checkKinds(fields, ANNOTATION_KINDS);
            String documentId = StubHttp.jsonText(fields.get("document_id"));
            Found<Doc> doc = documentId == null ? null : findDocument(user, documentId);
            if (doc == null) {
                throw new Refusal(400, "document_id names no document of the user");
            }
            return newAnnotation(doc.library(), user, fields).id;
        });
    }

    /** The annotations of a document of the user, each as JSON text, oldest first. */
    public List<String> annotationJson(String email, String documentId) {
        return hook(() -> {
            Found<Doc> doc = findDocument(hookUser(email), documentId);
            List<String> out = new ArrayList<>();
            if (doc != null) {
                for (Annotation a : doc.library().annotations.values()) {
                    if (a.documentId.equals(documentId)) {
                        out.add(StubHttp.jsonObject(a.fields));
                    }
                }
            }
            return out;
        });
    }

    /** Makes a group owned by the user, with an empty library; returns its id. */
    public String addGroup(String email, String name) {
        return hook(() -> {
            User user = hookUser(email);
            String id = UUID.randomUUID().toString();
            Set<String> members = new LinkedHashSet<>();
            members.add(user.id());
            groups.put(id, new Group(id, name, user.id(), iso(stamp()), members));
            libraries.put("group:" + id, new Library(id));
            return id;
        });
    }

    /** Adds a document with the given JSON fields to the catalog that GET /catalog searches; returns its id. */
    public String addCatalogDocument(String json) {
        return hook(() -> {
            Map<String, String> fields = new LinkedHashMap<>();
            String id = UUID.randomUUID().toString();
            fields.put("id", StubHttp.json(id));
            hookJson(json).forEach((k, v) -> {
                if (!k.equals("id")) {
                    fields.put(k, v);
                }
            });
            catalog.add(fields);
            return id;
        });
    }

    /** Runs a hook holding the lock, turning a refusal into an IllegalArgumentException. */
    private <T> T hook(Supplier<T> action) {
        synchronized (lock) {
            try {
                return action.get();
            } catch (Refusal r) {
                throw new IllegalArgumentException(r.getMessage(), r);
            }
        }
    }

    /** The user with this e-mail, for a hook. */
    private User hookUser(String email) {
        User user = usersByEmail.get(StubHttp.emailKey(email));
        if (user == null) {
            throw new Refusal(404, "no user " + email);
        }
        return user;
    }

    /** The fields of a hook's JSON object. */
    private static Map<String, String> hookJson(String json) {
        Map<String, String> fields = StubHttp.parseJsonFields(json);
        if (fields == null) {
            throw new Refusal(400, "not a JSON object: " + json);
        }
        return fields;
    }

    // ── Dispatch ──

    /** Dispatches on method and path: the OAuth pages here, the API through {@link #routes}. */
    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        switch (method + " " + path) {
            case "GET /oauth/authorize" -> authorizePage(ex);
            case "POST /oauth/authorize" -> authorizeDecision(ex);
            case "GET /sign/in" -> signInPage(ex);
            case "POST /sign/in" -> signIn(ex);
            case "POST /oauth/token" -> token(ex);
            default -> api(ex, method, path);
        }
    }

    /**
     * Answers an API request: 404 for an unknown path, 405 for a known path with another method,
     * 401 without a valid token, 406 when {@code Accept} rules out the endpoint's media type; else
     * the handler's reply, made holding the lock.
     */
    private void api(HttpExchange ex, String method, String path) throws IOException {
        Route route = null;
        List<String> ids = List.of();
        boolean knownPath = false;
        for (Route r : routes) {
            Matcher m = r.path().matcher(path);
            if (m.matches()) {
                knownPath = true;
                if (r.method().equals(method)) {
                    route = r;
                    List<String> found = new ArrayList<>();
                    for (int i = 1; i <= m.groupCount(); i++) {
                        found.add(m.group(i));
                    }
                    ids = found;
                    break;
                }
            }
        }
        if (route == null) {
            (knownPath ? Reply.error(405, "method not allowed") : Reply.error(404, "not found")).send(ex);
            return;
        }
        User user = tokenUser(ex);
        if (user == null) {
            Reply.error(401, "invalid or expired token").send(ex);
            return;
        }
        String accept = ex.getRequestHeaders().getFirst("Accept");
        if (route.mediaType() != null && !acceptable(accept, route.mediaType())) {
            Reply.error(406, "this endpoint answers " + route.mediaType()).send(ex);
            return;
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        Call call = new Call(ex, user, ids, body, StubHttp.query(ex), route.mediaType());
        Reply reply;
        synchronized (lock) {
            try {
                reply = route.handler().handle(call);
            } catch (Refusal r) {
                reply = Reply.error(r.status, r.getMessage());
            }
        }
        reply.send(ex);
    }

    /** A route for a path template in which {@code {id}} stands for one segment. */
    private static Route route(String method, String template, String mediaType, Handler handler) {
        return new Route(method, Pattern.compile(template.replace("{id}", "([^/]+)")), mediaType, handler);
    }

    /** Whether an Accept header admits the media type (or JSON, or a matching wildcard). */
    private static boolean acceptable(String accept, String mediaType) {
        if (accept == null || accept.isBlank()) {
            return true;
        }
        String major = mediaType.substring(0, mediaType.indexOf('/'));
        for (String part : accept.split(",")) {
            String t = part.split(";")[0].trim().toLowerCase(Locale.ROOT);
            if (t.equals("*/*") || t.equals(major + "/*") || t.equals(mediaType) || t.equals("application/json")) {
                return true;
            }
        }
        return false;
    }

    // ── OAuth sign-in ──

    /** GET /oauth/authorize: sends to sign-in without a session, else shows the consent page. */
    private void authorizePage(HttpExchange ex) throws IOException {
        Map<String, String> q = StubHttp.query(ex);
        if (sessionUser(ex) == null) {
            String raw = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            redirectToSignIn(ex, query == null ? raw : raw + "?" + query);
            return;
        }
        String redirectUri = q.get("redirect_uri");
        if (!"code".equals(q.get("response_type"))) {
            StubHttp.sendText(ex, 400, "unsupported response_type");
            return;
        }
        if (redirectUri == null || redirectUri.isEmpty()) {
            StubHttp.sendText(ex, 400, "missing redirect_uri");
            return;
        }
        String state = q.getOrDefault("state", "");
        String client = q.getOrDefault("client_id", "The app");
        String html = "<!DOCTYPE html><html><head><title>Allow access</title></head><body>"
                + "<h1>Allow access</h1>"
                + "<p>" + StubHttp.html(client.isEmpty() ? "The app" : client)
                + " asks for access to your library.</p>"
                + "<form method=\"post\" action=\"/oauth/authorize\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + StubHttp.html(redirectUri) + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + StubHttp.html(state) + "\">"
                + "<button type=\"submit\" name=\"decision\" value=\"allow\">Allow</button> "
                + "<button type=\"submit\" name=\"decision\" value=\"deny\">Deny</button>"
                + "</form></body></html>";
        StubHttp.sendHtml(ex, 200, html);
    }

    /** POST /oauth/authorize: issues a code on allow, reports access_denied on deny. */
    private void authorizeDecision(HttpExchange ex) throws IOException {
        Map<String, String> form = StubHttp.parseForm(StubHttp.readBody(ex));
        String redirectUri = form.get("redirect_uri");
        String state = form.get("state");
        User user = sessionUser(ex);
        if (user == null) {
            String next = "/oauth/authorize?response_type=code&redirect_uri="
                    + StubHttp.encode(redirectUri == null ? "" : redirectUri)
                    + (state == null || state.isEmpty() ? "" : "&state=" + StubHttp.encode(state));
            redirectToSignIn(ex, next);
            return;
        }
        if (redirectUri == null || redirectUri.isEmpty()) {
            StubHttp.sendText(ex, 400, "missing redirect_uri");
            return;
        }
        String params;
        if ("allow".equals(form.get("decision"))) {
            String code = StubHttp.randomToken(24);
            codes.put(code, new AuthCode(user.id(), redirectUri,
                    System.currentTimeMillis() + CODE_MILLIS, new AtomicBoolean()));
            params = "code=" + StubHttp.encode(code);
        } else {
            params = "error=access_denied";
        }
        if (state != null && !state.isEmpty()) {
            params += "&state=" + StubHttp.encode(state);
        }
        StubHttp.redirect(ex, redirectUri + (redirectUri.contains("?") ? "&" : "?") + params);
    }

    /** GET /sign/in: the sign-in form. */
    private void signInPage(HttpExchange ex) throws IOException {
        StubHttp.sendHtml(ex, 200, signInForm(StubHttp.query(ex).get("next"), null));
    }

    /** POST /sign/in: checks the credentials and starts a session. */
    private void signIn(HttpExchange ex) throws IOException {
        Map<String, String> form = StubHttp.parseForm(StubHttp.readBody(ex));
        String email = form.getOrDefault("email", "");
        String password = form.getOrDefault("password", "");
        String next = form.get("next");
        User user = usersByEmail.get(StubHttp.emailKey(email));
        if (user == null || !user.password().equals(password)) {
            StubHttp.sendHtml(ex, 401, signInForm(next, "Wrong e-mail or password"));
            return;
        }
        String sid = StubHttp.randomToken(24);
        sessions.put(sid, user.id());
        ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
        StubHttp.redirect(ex, isLocalPath(next) ? next : "/");
    }

    /** The sign-in page, with an optional error message. */
    private static String signInForm(String next, String error) {
        return "<!DOCTYPE html><html><head><title>Sign in</title></head><body>"
                + "<h1>Sign in</h1>"
                + (error == null ? "" : "<p class=\"error\">" + StubHttp.html(error) + "</p>")
                + "<form method=\"post\" action=\"/sign/in\">"
                + "<label>E-mail <input type=\"email\" name=\"email\"></label><br>"
                + "<label>Password <input type=\"password\" name=\"password\"></label><br>"
                + "<input type=\"hidden\" name=\"next\" value=\"" + StubHttp.html(next) + "\">"
                + "<button type=\"submit\">Sign in</button>"
                + "</form></body></html>";
    }

    /** POST /oauth/token: the authorization_code and refresh_token grants. */
    private void token(HttpExchange ex) throws IOException {
        Map<String, String> form = StubHttp.parseForm(StubHttp.readBody(ex));
        String grant = form.get("grant_type");
        if ("authorization_code".equals(grant)) {
            String code = form.get("code");
            AuthCode c = code == null ? null : codes.get(code);
            if (c == null || System.currentTimeMillis() >= c.expiresAt()
                    || !c.redirectUri().equals(form.get("redirect_uri"))
                    || !c.used().compareAndSet(false, true)) {
                StubHttp.sendJson(ex, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            codes.remove(code);
            sendTokens(ex, c.userId());
        } else if ("refresh_token".equals(grant)) {
            String refresh = form.get("refresh_token");
            String userId = refresh == null ? null : refreshTokens.remove(refresh);
            if (userId == null) {
                StubHttp.sendJson(ex, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            sendTokens(ex, userId);
        } else {
            StubHttp.sendJson(ex, 400, "{\"error\":\"unsupported_grant_type\"}");
        }
    }

    /** Issues a new access and refresh token for the user and sends them. */
    private void sendTokens(HttpExchange ex, String userId) throws IOException {
        long seconds = accessTokenSeconds;
        String access = StubHttp.randomToken(32);
        String refresh = StubHttp.randomToken(32);
        accessTokens.put(access, new AccessToken(userId, System.currentTimeMillis() + seconds * 1000L));
        refreshTokens.put(refresh, userId);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        StubHttp.sendJson(ex, 200, "{\"access_token\":" + StubHttp.json(access)
                + ",\"token_type\":\"bearer\",\"expires_in\":" + seconds
                + ",\"refresh_token\":" + StubHttp.json(refresh)
                + ",\"scope\":\"all\"}");
    }

    // ── API: profile and documents ──

    /** GET /profiles/me: the token user's profile (id, first_name, last_name, display_name, email). */
    private Reply profile(Call c) {
        User user = c.user();
        return c.answer(200, "{\"id\":" + StubHttp.json(user.id())
                + ",\"first_name\":" + StubHttp.json(user.firstName())
                + ",\"last_name\":" + StubHttp.json(user.lastName())
                + ",\"display_name\":" + StubHttp.json(user.firstName() + " " + user.lastName())
                + ",\"email\":" + StubHttp.json(user.email()) + "}");
    }

    /**
     * GET /documents: the documents of the user's library, or of {@code group_id}'s, trash left
     * out, paged; {@code modified_since} keeps those changed at or after that time, {@code view}
     * must be a known view. With {@code deleted_since}, instead {@code {"id":..}} of each document
     * deleted or moved to the trash at or after that time (and not restored since).
     */
    private Reply listDocuments(Call c) {
        Library library = scope(c.user(), c.query().get("group_id"));
        String deletedSince = c.query().get("deleted_since");
        if (deletedSince != null) {
            return page(c, deletions(library.deletedDocuments, time(deletedSince, "deleted_since"), null));
        }
        return page(c, documentRows(c, library, false));
    }

    /**
     * POST /documents. With a JSON body (document media type or application/json): a new document
     * of those fields in the user's library, or in {@code group_id}'s; {@code title} and a known
     * {@code type} are required. With any other body and a {@code Content-Disposition} file name: a
     * new generic document titled after the file, with the body as its file. 201 with the
     * document (the upload's also carrying the file under {@code file}) and a Location header.
     */
    private Reply createDocument(Call c) {
        String contentType = baseType(c.header("Content-Type"));
        if (!isJsonType(contentType, DOCUMENT_TYPE)) {
            return uploadDocument(c, contentType);
        }
        Map<String, String> fields = jsonBody(c, DOCUMENT_TYPE);
        checkDocumentFields(fields, true);
        Library library = scope(c.user(), groupIdField(fields));
        Doc doc = newDocument(library, c.user(), fields);
        return c.answer(201, render(library, doc)).with("Location", baseUrl(c) + "/documents/" + doc.id);
    }

    /** The file-upload form of POST /documents, into the user's own library. */
    private Reply uploadDocument(Call c, String contentType) {
        String name = fileName(c.header("Content-Disposition"));
        if (name == null) {
            throw contentType == null
                    ? new Refusal(415, "Content-Type must be " + DOCUMENT_TYPE + " or a file's type")
                    : new Refusal(400, "a file upload needs Content-Disposition with a file name");
        }
        Library library = personal(c.user());
        String title = name.replaceFirst("(?i)\\.pdf$", "").trim();
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", StubHttp.json(title.isEmpty() ? "Untitled" : title));
        fields.put("type", StubHttp.json("generic"));
        Doc doc = newDocument(library, c.user(), fields);
        StoredFile file = newFile(library, doc, name, contentType, c.body());
        Map<String, String> out = renderFields(library, doc);
        out.put("file", fileJson(file));
        return c.answer(201, StubHttp.jsonObject(out)).with("Location", baseUrl(c) + "/documents/" + doc.id);
    }

    /** GET /documents/{id}: the document; 404 unless it is in one of the user's libraries, out of the trash. */
    private Reply getDocument(Call c) {
        checkView(c);
        Found<Doc> found = document(c.user(), c.id(0), false);
        return c.answer(200, render(found.library(), found.item()));
    }

    /**
     * PATCH /documents/{id}: merges the JSON body's top-level fields into the document (null
     * removes a field; server fields are ignored) and answers 200 with it. With
     * {@code If-Unmodified-Since} (ISO-8601 or HTTP date), 412 when it changed after that time.
     */
    private Reply patchDocument(Call c) {
        Map<String, String> fields = jsonBody(c, DOCUMENT_TYPE);
        checkDocumentFields(fields, false);
        Found<Doc> found = document(c.user(), c.id(0), false);
        checkUnmodifiedSince(c, found.item().modified);
        merge(found.item().fields, fields, SERVER_FIELDS);
        touch(found.item());
        return c.answer(200, render(found.library(), found.item()));
    }

    /** DELETE /documents/{id}: deletes the document for good with its files, annotations and folder places; 204. */
    private Reply deleteDocument(Call c) {
        Found<Doc> found = document(c.user(), c.id(0), false);
        purge(found.library(), found.item());
        return Reply.empty(204);
    }

    /** POST /documents/{id}/trash: moves the document to the trash, where GET /trash lists it; 204. */
    private Reply trashDocument(Call c) {
        Found<Doc> found = document(c.user(), c.id(0), false);
        Doc doc = found.item();
        doc.trashed = true;
        touch(doc);
        found.library().deletedDocuments.put(doc.id, new Deletion(seq(), doc.modified, null));
        return Reply.empty(204);
    }

    /** GET /trash: the trashed documents of the user's or {@code group_id}'s library, as GET /documents lists. */
    private Reply listTrash(Call c) {
        return page(c, documentRows(c, scope(c.user(), c.query().get("group_id")), true));
    }

    /** GET /trash/{id}: a trashed document; 404 unless it is in the trash of one of the user's libraries. */
    private Reply getTrashed(Call c) {
        checkView(c);
        Found<Doc> found = document(c.user(), c.id(0), true);
        return c.answer(200, render(found.library(), found.item()));
    }

    /** POST /trash/{id}/restore: brings a trashed document back (it counts as modified now); 204. */
    private Reply restoreDocument(Call c) {
        Found<Doc> found = document(c.user(), c.id(0), true);
        found.item().trashed = false;
        touch(found.item());
        found.library().deletedDocuments.remove(found.item().id);
        return Reply.empty(204);
    }

    /**
     * GET /catalog: the catalog documents whose {@code identifiers} hold the value of the query's
     * {@code doi} (else arxiv, pmid, isbn, issn, scopus), compared ignoring case; 404 when none
     * does, 400 without such a parameter.
     */
    private Reply lookupCatalog(Call c) {
        checkView(c);
        String name = null;
        for (String id : CATALOG_IDENTIFIERS) {
            if (c.query().get(id) != null) {
                name = id;
                break;
            }
        }
        if (name == null) {
            throw new Refusal(400, "an identifier parameter (doi, arxiv, pmid, isbn, issn, scopus) is required");
        }
        String value = c.query().get(name).trim();
        List<String> hits = new ArrayList<>();
        for (Map<String, String> entry : catalog) {
            Map<String, String> identifiers = StubHttp.parseJsonFields(entry.get("identifiers"));
            String have = identifiers == null ? null : StubHttp.jsonText(identifiers.get(name));
            if (have != null && have.trim().equalsIgnoreCase(value)) {
                hits.add(StubHttp.jsonObject(entry));
            }
        }
        if (hits.isEmpty()) {
            throw new Refusal(404, "no catalog document has " + name + " " + value);
        }
        return c.answer(200, StubHttp.jsonArray(hits));
    }

    // ── API: folders ──

    /**
     * GET /folders: the folders of the user's or {@code group_id}'s library ({@code id}, {@code name},
     * {@code parent_id} when nested, {@code group_id} in a group, {@code created}, {@code modified}), paged.
     */
    private Reply listFolders(Call c) {
        Library library = scope(c.user(), c.query().get("group_id"));
        List<Row> rows = new ArrayList<>();
        for (Folder folder : library.folders.values()) {
            rows.add(new Row(folder.seq, folderJson(library, folder)));
        }
        return page(c, rows);
    }

    /**
     * POST /folders: a new folder named by the JSON body's {@code name} (required), under
     * {@code parent_id} (400 unless a folder of the same library), in {@code group_id}'s library if
     * given; 201 with the folder.
     */
    private Reply createFolder(Call c) {
        Map<String, String> fields = jsonBody(c, FOLDER_TYPE);
        checkKinds(fields, Map.of("name", 's', "parent_id", 's'));
        String name = StubHttp.jsonText(fields.get("name"));
        if (name == null || name.isBlank()) {
            throw new Refusal(400, "name is required");
        }
        Library library = scope(c.user(), groupIdField(fields));
        String parentId = StubHttp.jsonText(fields.get("parent_id"));
        if (parentId != null && !library.folders.containsKey(parentId)) {
            throw new Refusal(400, "parent folder not found: " + parentId);
        }
        Folder folder = newFolder(library, name, parentId);
        return c.answer(201, folderJson(library, folder)).with("Location", baseUrl(c) + "/folders/" + folder.id);
    }

    /** GET /folders/{id}/documents: {@code {"id":..}} of each document in the folder, trash left out, paged. */
    private Reply listFolderDocuments(Call c) {
        Found<Folder> folder = folder(c.user(), c.id(0));
        List<Row> rows = new ArrayList<>();
        for (String id : folder.item().documentIds) {
            Doc doc = folder.library().documents.get(id);
            if (doc != null && !doc.trashed) {
                rows.add(new Row(doc.seq, "{\"id\":" + StubHttp.json(id) + "}"));
            }
        }
        return page(c, rows);
    }

    /**
     * POST /folders/{id}/documents: puts the document that the JSON body names ({@code {"id":..}})
     * into the folder; 201, 404 when it is not in the folder's library, 409 when already in the folder.
     */
    private Reply addFolderDocument(Call c) {
        Map<String, String> fields = jsonBody(c, DOCUMENT_TYPE);
        String documentId = StubHttp.jsonText(fields.get("id"));
        if (documentId == null) {
            throw new Refusal(400, "the body must give the document's id");
        }
        Found<Folder> folder = folder(c.user(), c.id(0));
        if (!folder.library().documents.containsKey(documentId)) {
            throw new Refusal(404, "document not found: " + documentId);
        }
        if (!folder.item().documentIds.add(documentId)) {
            throw new Refusal(409, "the document is already in the folder");
        }
        folder.item().modified = iso(stamp());
        return Reply.empty(201);
    }

    /** DELETE /folders/{id}/documents/{documentId}: takes the document out of the folder; 204, 404 when not in it. */
    private Reply removeFolderDocument(Call c) {
        Found<Folder> folder = folder(c.user(), c.id(0));
        if (!folder.item().documentIds.remove(c.id(1))) {
            throw new Refusal(404, "the document is not in the folder");
        }
        folder.item().modified = iso(stamp());
        return Reply.empty(204);
    }

    // ── API: files and groups ──

    /**
     * GET /files: the files ({@code id}, {@code document_id}, {@code file_name}, {@code mime_type},
     * {@code size}, {@code filehash} as SHA-1 hex, {@code created}) of {@code document_id} (404 when
     * it is in none of the user's libraries), else of the user's or {@code group_id}'s library; paged.
     */
    private Reply listFiles(Call c) {
        String documentId = c.query().get("document_id");
        Library library;
        if (documentId != null) {
            Found<Doc> doc = findDocument(c.user(), documentId);
            if (doc == null) {
                throw new Refusal(404, "document not found: " + documentId);
            }
            library = doc.library();
        } else {
            library = scope(c.user(), c.query().get("group_id"));
        }
        List<Row> rows = new ArrayList<>();
        for (StoredFile file : library.files.values()) {
            if (documentId == null || file.documentId().equals(documentId)) {
                rows.add(new Row(file.seq(), fileJson(file)));
            }
        }
        return page(c, rows);
    }

    /**
     * POST /files: stores the body as a file of the document that the
     * {@code Link: <../documents/{id}>; rel="document"} header names, called by the
     * {@code Content-Disposition} file name and typed by {@code Content-Type}; 201 with the file,
     * 400 without those headers or for a document in none of the user's libraries.
     */
    private Reply uploadFile(Call c) {
        String name = fileName(c.header("Content-Disposition"));
        if (name == null) {
            throw new Refusal(400, "Content-Disposition with a file name is required");
        }
        Matcher link = Pattern.compile("<[^>]*/documents/([^/>?]+)>\\s*;\\s*rel=\"?document\"?")
                .matcher(String.valueOf(c.header("Link")));
        if (!link.find()) {
            throw new Refusal(400, "a Link header with rel=\"document\" is required");
        }
        Found<Doc> doc = findDocument(c.user(), link.group(1));
        if (doc == null) {
            throw new Refusal(400, "the linked document is not in the user's libraries");
        }
        StoredFile file = newFile(doc.library(), doc.item(), name, baseType(c.header("Content-Type")), c.body());
        return c.answer(201, fileJson(file)).with("Location", baseUrl(c) + "/files/" + file.id());
    }

    /** GET /files/{id}: the file's content, with its own Content-Type and a Content-Disposition naming it. */
    private Reply downloadFile(Call c) {
        StoredFile file = file(c.user(), c.id(0)).item();
        return new Reply(200, file.mimeType(), file.content(), new LinkedHashMap<>())
                .with("Content-Disposition", "attachment; filename=\"" + file.fileName().replace("\"", "") + "\"");
    }

    /** DELETE /files/{id}: deletes the file (its document counts as modified); 204. */
    private Reply deleteFile(Call c) {
        Found<StoredFile> file = file(c.user(), c.id(0));
        file.library().files.remove(file.item().id());
        Doc doc = file.library().documents.get(file.item().documentId());
        if (doc != null) {
            touch(doc);
        }
        return Reply.empty(204);
    }

    /**
     * GET /groups: the groups the user belongs to ({@code id}, {@code name}, {@code owning_profile_id},
     * {@code role}, {@code access_level}, {@code created}), paged.
     */
    private Reply listGroups(Call c) {
        List<Row> rows = new ArrayList<>();
        long order = 0;
        for (Group group : groups.values()) {
            if (group.memberIds().contains(c.user().id())) {
                rows.add(new Row(++order, "{\"id\":" + StubHttp.json(group.id())
                        + ",\"name\":" + StubHttp.json(group.name())
                        + ",\"owning_profile_id\":" + StubHttp.json(group.ownerId())
                        + ",\"role\":" + StubHttp.json(group.ownerId().equals(c.user().id()) ? "owner" : "member")
                        + ",\"access_level\":\"private\",\"created\":" + StubHttp.json(group.created()) + "}"));
            }
        }
        return page(c, rows);
    }

    // ── API: annotations ──

    /**
     * GET /annotations: the annotations of the user's library, or of {@code group_id}'s, narrowed to
     * the document {@code document_id} when given (none for a document the user cannot see), paged;
     * {@code modified_since} keeps those changed at or after that time. With {@code deleted_since},
     * instead {@code {"id":..}} of each annotation deleted at or after that time.
     */
    private Reply listAnnotations(Call c) {
        String groupId = c.query().get("group_id");
        Library library = scope(c.user(), groupId);
        String documentId = c.query().get("document_id");
        if (documentId != null) {
            Found<Doc> doc = findDocument(c.user(), documentId);
            library = doc == null || (groupId != null && doc.library() != library) ? null : doc.library();
        }
        String deletedSince = c.query().get("deleted_since");
        if (deletedSince != null) {
            long from = time(deletedSince, "deleted_since");
            return page(c, library == null ? List.of() : deletions(library.deletedAnnotations, from, documentId));
        }
        String since = c.query().get("modified_since");
        long from = since == null ? Long.MIN_VALUE : time(since, "modified_since");
        List<Row> rows = new ArrayList<>();
        if (library != null) {
            for (Annotation a : library.annotations.values()) {
                if (a.modified >= from && (documentId == null || a.documentId.equals(documentId))) {
                    rows.add(new Row(a.seq, StubHttp.jsonObject(a.fields)));
                }
            }
        }
        return page(c, rows);
    }

    /**
     * POST /annotations: a new annotation of the JSON body's fields; {@code document_id} (a document
     * of the user's libraries, trash included) and {@code type} are required. It gets {@code id},
     * {@code profile_id}, {@code privacy_level} (private unless given), {@code created},
     * {@code last_modified} and, in a group's library, {@code group_id}; 201 with it.
     */
    private Reply createAnnotation(Call c) {
        Map<String, String> fields = jsonBody(c, ANNOTATION_TYPE);
        checkKinds(fields, ANNOTATION_KINDS);
        String type = StubHttp.jsonText(fields.get("type"));
        if (type == null || type.isBlank()) {
            throw new Refusal(400, "type is required");
        }
        String documentId = StubHttp.jsonText(fields.get("document_id"));
        if (documentId == null) {
            throw new Refusal(400, "document_id is required");
        }
        Found<Doc> doc = findDocument(c.user(), documentId);
        if (doc == null) {
            throw new Refusal(400, "document not found: " + documentId);
        }
        Annotation a = newAnnotation(doc.library(), c.user(), fields);
        return c.answer(201, StubHttp.jsonObject(a.fields)).with("Location", baseUrl(c) + "/annotations/" + a.id);
    }

    /**
     * PATCH /annotations/{id}: merges the JSON body's top-level fields into the annotation (null
     * removes a field; id, document_id and server fields are ignored); 200 with it.
     */
    private Reply patchAnnotation(Call c) {
        Map<String, String> fields = jsonBody(c, ANNOTATION_TYPE);
        checkKinds(fields, ANNOTATION_KINDS);
        if ("null".equals(fields.get("type"))) {
            throw new Refusal(400, "type cannot be removed");
        }
        Annotation a = annotation(c.user(), c.id(0)).item();
        Set<String> fixed = new LinkedHashSet<>(SERVER_FIELDS);
        fixed.add("document_id");
        merge(a.fields, fields, fixed);
        a.modified = stamp();
        a.fields.put("last_modified", StubHttp.json(iso(a.modified)));
        return c.answer(200, StubHttp.jsonObject(a.fields));
    }

    /** DELETE /annotations/{id}: deletes the annotation, reported to deleted_since from then on; 204. */
    private Reply deleteAnnotation(Call c) {
        Found<Annotation> found = annotation(c.user(), c.id(0));
        found.library().annotations.remove(found.item().id);
        found.library().deletedAnnotations.put(found.item().id,
                new Deletion(seq(), stamp(), found.item().documentId));
        return Reply.empty(204);
    }

    // ── Libraries: lookups and changes (all under the lock) ──

    /** The user's own library, made on first use. */
    private Library personal(User user) {
        return libraries.computeIfAbsent("user:" + user.id(), k -> new Library(null));
    }

    /** The user's own library and those of the user's groups. */
    private List<Library> reachable(User user) {
        List<Library> out = new ArrayList<>();
        out.add(personal(user));
        for (Group group : groups.values()) {
            if (group.memberIds().contains(user.id())) {
                out.add(libraries.get("group:" + group.id()));
            }
        }
        return out;
    }

    /** The user's own library for a null group id, else that group's (404 unless the user belongs to it). */
    private Library scope(User user, String groupId) {
        if (groupId == null) {
            return personal(user);
        }
        Group group = groups.get(groupId);
        if (group == null || !group.memberIds().contains(user.id())) {
            throw new Refusal(404, "group not found: " + groupId);
        }
        return libraries.get("group:" + groupId);
    }

    /** Something by id in one of the user's libraries; 404 naming {@code what} when there is none. */
    private <T> Found<T> find(User user, String id, Function<Library, Map<String, T>> items, String what) {
        for (Library library : reachable(user)) {
            T item = items.apply(library).get(id);
            if (item != null) {
                return new Found<>(library, item);
            }
        }
        throw new Refusal(404, what + " not found: " + id);
    }

    /** A document of the user's libraries, trashed or not, or null. */
    private Found<Doc> findDocument(User user, String id) {
        try {
            return find(user, id, l -> l.documents, "document");
        } catch (Refusal r) {
            return null;
        }
    }

    /** A document of the user's libraries that is ({@code trashed}) or is not in the trash; else 404. */
    private Found<Doc> document(User user, String id, boolean trashed) {
        Found<Doc> found = findDocument(user, id);
        if (found == null || found.item().trashed != trashed) {
            throw new Refusal(404, "document not found: " + id);
        }
        return found;
    }

    private Found<Folder> folder(User user, String id) {
        return find(user, id, l -> l.folders, "folder");
    }

    private Found<StoredFile> file(User user, String id) {
        return find(user, id, l -> l.files, "file");
    }

    private Found<Annotation> annotation(User user, String id) {
        return find(user, id, l -> l.annotations, "annotation");
    }

    /** Adds a document of the client fields (server fields and nulls dropped) to the library. */
    private Doc newDocument(Library library, User user, Map<String, String> fields) {
        long now = stamp();
        String id = UUID.randomUUID().toString();
        Map<String, String> stored = new LinkedHashMap<>();
        stored.put("id", StubHttp.json(id));
        fields.forEach((k, v) -> {
            if (!SERVER_FIELDS.contains(k) && !v.equals("null")) {
                stored.put(k, v);
            }
        });
        stored.put("profile_id", StubHttp.json(user.id()));
        if (library.groupId != null) {
            stored.put("group_id", StubHttp.json(library.groupId));
        }
        stored.put("created", StubHttp.json(iso(now)));
        stored.put("last_modified", StubHttp.json(iso(now)));
        Doc doc = new Doc(seq(), id, stored, now);
        library.documents.put(id, doc);
        return doc;
    }

    /** Adds a file to the document (which counts as modified). */
    private StoredFile newFile(Library library, Doc doc, String name, String mimeType, byte[] content) {
        StoredFile file = new StoredFile(seq(), UUID.randomUUID().toString(), doc.id, name,
                mimeType == null ? "application/octet-stream" : mimeType, content, sha1(content), iso(stamp()));
        library.files.put(file.id(), file);
        touch(doc);
        return file;
    }

    private Folder newFolder(Library library, String name, String parentId) {
        Folder folder = new Folder(seq(), UUID.randomUUID().toString(), name, parentId, iso(stamp()));
        library.folders.put(folder.id, folder);
        return folder;
    }

    /** Adds an annotation of the client fields (server fields and nulls dropped) to the library. */
    private Annotation newAnnotation(Library library, User user, Map<String, String> fields) {
        long now = stamp();
        String id = UUID.randomUUID().toString();
        Map<String, String> stored = new LinkedHashMap<>();
        stored.put("id", StubHttp.json(id));
        fields.forEach((k, v) -> {
            if (!SERVER_FIELDS.contains(k) && !v.equals("null")) {
                stored.put(k, v);
            }
        });
        stored.putIfAbsent("privacy_level", StubHttp.json("private"));
        stored.put("profile_id", StubHttp.json(user.id()));
        if (library.groupId != null) {
            stored.put("group_id", StubHttp.json(library.groupId));
        }
        stored.put("created", StubHttp.json(iso(now)));
        stored.put("last_modified", StubHttp.json(iso(now)));
        Annotation a = new Annotation(seq(), id, StubHttp.jsonText(fields.get("document_id")), stored, now);
        library.annotations.put(id, a);
        return a;
    }

    /** Deletes a document for good with its files, annotations and folder places, recording the deletions. */
    private void purge(Library library, Doc doc) {
        long now = stamp();
        library.documents.remove(doc.id);
        library.files.values().removeIf(f -> f.documentId().equals(doc.id));
        for (Iterator<Annotation> it = library.annotations.values().iterator(); it.hasNext(); ) {
            Annotation a = it.next();
            if (a.documentId.equals(doc.id)) {
                it.remove();
                library.deletedAnnotations.put(a.id, new Deletion(seq(), now, doc.id));
            }
        }
        for (Folder folder : library.folders.values()) {
            folder.documentIds.remove(doc.id);
        }
        library.deletedDocuments.put(doc.id, new Deletion(seq(), now, null));
    }

    /** Merges patch fields into stored ones: null removes, fields in {@code fixed} are left alone. */
    private static void merge(Map<String, String> stored, Map<String, String> patch, Set<String> fixed) {
        patch.forEach((k, v) -> {
            if (fixed.contains(k)) {
                return;
            }
            if (v.equals("null")) {
                stored.remove(k);
            } else {
                stored.put(k, v);
            }
        });
    }

    /** Gives the document a new last_modified time. */
    private void touch(Doc doc) {
        doc.modified = stamp();
        doc.fields.put("last_modified", StubHttp.json(iso(doc.modified)));
    }

    /** A document's fields as answered: the stored ones and {@code file_attached}. */
    private static Map<String, String> renderFields(Library library, Doc doc) {
        Map<String, String> out = new LinkedHashMap<>(doc.fields);
        boolean attached = library.files.values().stream().anyMatch(f -> f.documentId().equals(doc.id));
        out.put("file_attached", String.valueOf(attached));
        return out;
    }

    private static String render(Library library, Doc doc) {
        return StubHttp.jsonObject(renderFields(library, doc));
    }

    private static String fileJson(StoredFile file) {
        return "{\"id\":" + StubHttp.json(file.id())
                + ",\"document_id\":" + StubHttp.json(file.documentId())
                + ",\"file_name\":" + StubHttp.json(file.fileName())
                + ",\"mime_type\":" + StubHttp.json(file.mimeType())
                + ",\"size\":" + file.content().length
                + ",\"filehash\":" + StubHttp.json(file.hash())
                + ",\"created\":" + StubHttp.json(file.created()) + "}";
    }

    private static String folderJson(Library library, Folder folder) {
        Map<String, String> out = new LinkedHashMap<>();
        out.put("id", StubHttp.json(folder.id));
        out.put("name", StubHttp.json(folder.name));
        if (folder.parentId != null) {
            out.put("parent_id", StubHttp.json(folder.parentId));
        }
        if (library.groupId != null) {
            out.put("group_id", StubHttp.json(library.groupId));
        }
        out.put("created", StubHttp.json(folder.created));
        out.put("modified", StubHttp.json(folder.modified));
        return StubHttp.jsonObject(out);
    }

    /** The library's documents in ({@code trashed}) or out of the trash, after {@code modified_since}. */
    private static List<Row> documentRows(Call c, Library library, boolean trashed) {
        checkView(c);
        String since = c.query().get("modified_since");
        long from = since == null ? Long.MIN_VALUE : time(since, "modified_since");
        List<Row> rows = new ArrayList<>();
        for (Doc doc : library.documents.values()) {
            if (doc.trashed == trashed && doc.modified >= from) {
                rows.add(new Row(doc.seq, render(library, doc)));
            }
        }
        return rows;
    }

    /** {@code {"id":..}} rows of the deletions at or after {@code from}, of one document's items if given. */
    private static List<Row> deletions(Map<String, Deletion> log, long from, String documentId) {
        List<Row> rows = new ArrayList<>();
        log.forEach((id, d) -> {
            if (d.at() >= from && (documentId == null || documentId.equals(d.documentId()))) {
                rows.add(new Row(d.seq(), "{\"id\":" + StubHttp.json(id) + "}"));
            }
        });
        return rows;
    }

    // ── Request helpers ──

    /**
     * One page of rows in paging order: {@code limit} rows after the {@code marker} one, with the
     * total in {@code Mendeley-Count} and, while more follow, a {@code Link} to the next page.
     */
    private static Reply page(Call c, List<Row> rows) {
        int limit = DEFAULT_LIMIT;
        long marker = Long.MIN_VALUE;
        try {
            if (c.query().get("limit") != null) {
                limit = Integer.parseInt(c.query().get("limit"));
            }
            if (c.query().get("marker") != null) {
                marker = Long.parseLong(c.query().get("marker"));
            }
        } catch (NumberFormatException e) {
            throw new Refusal(400, "limit and marker must be numbers");
        }
        if (limit < 1) {
            throw new Refusal(400, "limit must be at least 1");
        }
        limit = Math.min(limit, MAX_LIMIT);
        long after = marker;
        List<Row> rest = rows.stream().filter(r -> r.seq() > after).sorted(Comparator.comparingLong(Row::seq)).toList();
        List<Row> shown = rest.subList(0, Math.min(limit, rest.size()));
        Reply reply = c.answer(200, StubHttp.jsonArray(shown.stream().map(Row::json).toList()))
                .with("Mendeley-Count", String.valueOf(rows.size()));
        if (rest.size() > limit) {
            reply.with("Link", "<" + nextPage(c, shown.get(shown.size() - 1).seq()) + ">; rel=\"next\"");
        }
        return reply;
    }

    /** The request's URL with its {@code marker} set to the given one. */
    private static String nextPage(Call c, long marker) {
        StringBuilder query = new StringBuilder();
        String raw = c.ex().getRequestURI().getRawQuery();
        if (raw != null) {
            for (String part : raw.split("&")) {
                if (!part.isEmpty() && !part.equals("marker") && !part.startsWith("marker=")) {
                    query.append(part).append('&');
                }
            }
        }
        query.append("marker=").append(marker);
        return baseUrl(c) + c.ex().getRequestURI().getRawPath() + "?" + query;
    }

    /** {@code http://} and the host the client asked for. */
    private static String baseUrl(Call c) {
        String host = c.header("Host");
        if (host == null || host.isBlank()) {
            host = "127.0.0.1:" + c.ex().getLocalAddress().getPort();
        }
        return "http://" + host;
    }

    /** The body's fields, when it is a JSON object sent as {@code mediaType} or application/json; else 415 or 400. */
    private static Map<String, String> jsonBody(Call c, String mediaType) {
        if (!isJsonType(baseType(c.header("Content-Type")), mediaType)) {
            throw new Refusal(415, "Content-Type must be " + mediaType);
        }
        Map<String, String> fields = StubHttp.parseJsonFields(new String(c.body(), StandardCharsets.UTF_8));
        if (fields == null) {
            throw new Refusal(400, "the body is not a JSON object");
        }
        return fields;
    }

    private static boolean isJsonType(String type, String mediaType) {
        return mediaType.equals(type) || "application/json".equals(type);
    }

    /** A Content-Type without parameters, lower-cased, or null. */
    private static String baseType(String header) {
        String type = header == null ? "" : header.split(";")[0].trim().toLowerCase(Locale.ROOT);
        return type.isEmpty() ? null : type;
    }

    /**
     * The file name of a Content-Disposition header ({@code filename="..."} or
     * {@code filename*=UTF-8''...}), or null.
     */
    private static String fileName(String disposition) {
        if (disposition == null) {
            return null;
        }
        Matcher m = Pattern.compile("filename\\*\\s*=\\s*UTF-8''([^;\\s]+)", Pattern.CASE_INSENSITIVE)
                .matcher(disposition);
        if (m.find()) {
            return StubHttp.decode(m.group(1).replace("+", "%2B"));
        }
        m = Pattern.compile("filename\\s*=\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^;]+))", Pattern.CASE_INSENSITIVE)
                .matcher(disposition);
        if (!m.find()) {
            return null;
        }
        String name = m.group(1) != null ? m.group(1).replaceAll("\\\\(.)", "$1") : m.group(2).trim();
        return name.isEmpty() ? null : name;
    }

    /** 400 for a {@code view} other than the known ones. */
    private static void checkView(Call c) {
        String view = c.query().get("view");
        if (view != null && !VIEWS.contains(view)) {
            throw new Refusal(400, "unknown view: " + view);
        }
    }

    /** 412 when the document changed after the request's If-Unmodified-Since time; an unreadable one is ignored. */
    private static void checkUnmodifiedSince(Call c, long modified) {
        String header = c.header("If-Unmodified-Since");
        if (header == null) {
            return;
        }
        Long limit = isoTime(header);
        long actual = modified;
        if (limit == null) {
            try {
                limit = ZonedDateTime.parse(header.trim(), DateTimeFormatter.RFC_1123_DATE_TIME)
                        .toInstant().toEpochMilli();
                actual = modified / 1000 * 1000;
            } catch (DateTimeParseException e) {
                return;
            }
        }
        if (actual > limit) {
            throw new Refusal(412, "the document changed after " + header);
        }
    }

    /** 400 for a document field of the wrong kind, a missing title or type on create, or an unknown type. */
    private static void checkDocumentFields(Map<String, String> fields, boolean creating) {
        checkKinds(fields, DOCUMENT_KINDS);
        for (String required : List.of("title", "type")) {
            String raw = fields.get(required);
            if (creating ? raw == null || raw.equals("null") : "null".equals(raw)) {
                throw new Refusal(400, required + " is required");
            }
        }
        String title = StubHttp.jsonText(fields.get("title"));
        if (title != null && title.isBlank()) {
            throw new Refusal(400, "title must not be blank");
        }
        String type = StubHttp.jsonText(fields.get("type"));
        if (type != null && !DOCUMENT_TYPES.contains(type)) {
            throw new Refusal(400, "unknown document type: " + type);
        }
    }

    /** 400 for a field whose raw value (other than null) is not of its kind. */
    private static void checkKinds(Map<String, String> fields, Map<String, Character> kinds) {
        fields.forEach((name, raw) -> {
            Character kind = kinds.get(name);
            if (kind == null || raw.equals("null")) {
                return;
            }
            boolean ok = switch (kind) {
                case 's' -> raw.startsWith("\"");
                case 'i' -> raw.matches("-?[0-9]+");
                case 'b' -> raw.equals("true") || raw.equals("false");
                case 'a' -> raw.startsWith("[");
                default -> raw.startsWith("{");
            };
            if (!ok) {
                String what = switch (kind) {
                    case 's' -> "a string";
                    case 'i' -> "an integer";
                    case 'b' -> "a boolean";
                    case 'a' -> "an array";
                    default -> "an object";
                };
                throw new Refusal(400, name + " must be " + what);
            }
        });
    }

    /** The body's {@code group_id}, or null when absent or null; 400 when not a string. */
    private static String groupIdField(Map<String, String> fields) {
        String raw = fields.get("group_id");
        if (raw == null || raw.equals("null")) {
            return null;
        }
        String id = StubHttp.jsonText(raw);
        if (id == null) {
            throw new Refusal(400, "group_id must be a string");
        }
        return id;
    }

    /** An ISO-8601 time in epoch milliseconds; 400 naming the parameter when unreadable. */
    private static long time(String value, String parameter) {
        Long millis = isoTime(value);
        if (millis == null) {
            throw new Refusal(400, parameter + " is not an ISO-8601 time: " + value);
        }
        return millis;
    }

    /** An ISO-8601 instant or offset date-time in epoch milliseconds, or null. */
    private static Long isoTime(String value) {
        try {
            return Instant.parse(value.trim()).toEpochMilli();
        } catch (DateTimeParseException e) {
            try {
                return OffsetDateTime.parse(value.trim()).toInstant().toEpochMilli();
            } catch (DateTimeParseException e2) {
                return null;
            }
        }
    }

    /** A new timestamp, later than every one before (held under the lock). */
    private long stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    /** The next paging order number (held under the lock). */
    private long seq() {
        return ++lastSeq;
    }

    /** Epoch milliseconds as {@code 2026-12-16T10:00:00.000Z}. */
    private static String iso(long millis) {
        return STAMP.format(Instant.ofEpochMilli(millis));
    }

    private static String sha1(byte[] content) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(content));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ── Sessions, tokens and running ──

    /** The user of a known, unexpired bearer token, or null. */
    private User tokenUser(HttpExchange ex) {
        String token = StubHttp.bearer(ex);
        AccessToken t = token == null ? null : accessTokens.get(token);
        if (t == null || System.currentTimeMillis() >= t.expiresAt()) {
            return null;
        }
        return usersById.get(t.userId());
    }

    /** The user of the request's {@code sid} session cookie, or null. */
    private User sessionUser(HttpExchange ex) {
        String sid = StubHttp.cookie(ex, "sid");
        String userId = sid == null ? null : sessions.get(sid);
        return userId == null ? null : usersById.get(userId);
    }

    /** Redirects to the sign-in page, coming back to {@code next} afterwards. */
    private static void redirectToSignIn(HttpExchange ex, String next) throws IOException {
        StubHttp.redirect(ex, "/sign/in?next=" + StubHttp.encode(next));
    }

    /** Whether {@code next} is a path on this server (not another host). */
    private static boolean isLocalPath(String next) {
        return next != null && next.startsWith("/") && !next.startsWith("//") && !next.startsWith("/\\");
    }


    /**
     * Runs the server: {@code [port] [--user email:password:First:Last]...}; the port defaults
     * to 8780 and, without users, one demo user is added.
     */
    public static void main(String[] args) throws Exception {
        int port = 8780;
        ReferenceServer s = new ReferenceServer();
        boolean anyUser = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--user") && i + 1 < args.length) {
                String[] p = args[++i].split(":");
                if (p.length < 4) {
                    System.err.println("ignored --user " + args[i] + " (want email:password:First:Last)");
                    continue;
                }
                String password = String.join(":", Arrays.copyOfRange(p, 1, p.length - 2));
                s.addUser(p[0], password, p[p.length - 2], p[p.length - 1]);
                anyUser = true;
            } else {
                port = Integer.parseInt(args[i]);
            }
        }
        if (!anyUser) {
            s.addUser("reader@example.org", "reader", "Ada", "Reader");
            System.out.println("user: reader@example.org  password: reader");
        }
        s.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
