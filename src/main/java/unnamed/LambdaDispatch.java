/*
 * Dispatches each three-argument apply call to the body selected by the kind fixed at
 * construction. Kinds 0 and 1 pass twice a padding to wq0.i on one axis, shrink the reported size
 * on that axis and lay out through the scope. Kind 2 builds a catalog entry, may queue it in the
 * bridge's inbox map, and parses it, while kind 3 forwards three byte arrays to the revert call.
 * Every other kind either composes one string resource as text or invokes a dw1 content lambda,
 * gated by the composer's R check on the changed flags.
 */
package unnamed;

import com.bradania.mendeley.R;
import com.bradania.mendeley.core.BradaniaCore;

import java.time.Instant;
import java.util.Map;

import org.json.JSONObject;

// Composable content and layout lambdas merged into one class; kind selects the body.
public final class LambdaDispatch implements TriFunction {
    /**
     * Selects the body apply runs and never changes after construction. No range is enforced: any
     * value outside 0 to 28, negative ones included, reaches the innermost branch, which composes
     * the pay-link text, so a mistyped kind shows wrong text instead of failing.
     */
    public final int kind;

    /**
     * Stores the selector as given without a check, so an unknown kind only becomes visible when
     * apply runs and takes that fallback branch.
     */
    public LambdaDispatch(int i) {
        this.kind = i;
    }

    /** Three arguments: content, composer and change flags, or scope, measurable and constraints. */
    @Override
    public int getArity() {
        return 3;
    }

    /**
     * Kind 0 and kind 1 are the layout bodies at the bottom. Kind 2 builds and parses a catalog
     * entry, and kind 3 reverts annotations. Kinds 4 to 28 pass one string resource through Strings.resource
     * to Texts.text, except 24 and 25, which invoke a dw1 content lambda. Each branch casts its own
     * arguments, so argument types that do not match the kind throw ClassCastException.
     */
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        // Kinds are tested in ascending order, and each body sits after the block of deeper tests,
        // so the code for a kind is found by reading outward: kind 0 is last in the method, kinds
        // 1, 2 and 3 sit above it, and kind 5 is the else of the kind 4 test.
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        if (this.kind == 4) {
                            // Plain text branches never read obj, so its value, null included, has
                            // no effect there; only the composer and the changed flags are cast. A
                            // null composer fails at the R call with NullPointerException.
                            cx1 composer = (cx1) obj2;
                            // Unboxing a null obj3 throws NullPointerException here and in every
                            // other branch that reads the flags.
                            int changed = (Integer) obj3;
                            // The first argument to R is changed & 1. The second is false only
                            // when the value-16 bit is set and the value-1 bit is clear: changed
                            // 16 gives false, while 0 or 17 gives true. Texts.text runs only when R
                            // returns true; otherwise U runs.
                            if (composer.R(changed & 1, (changed & 17) != 16)) {
                                // Only the resolved string and the composer are supplied; the
                                // other positional arguments are zeros, nulls and false, and the
                                // last is 262142. All text branches use this shape except kinds 7
                                // and 28, which also pass a style value and a different last
                                // argument.
                                Texts.text(Strings.resource(R.string.settings_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            } else {
                                composer.U();
                            }
                            // Both outcomes of the gate return the same ca7.a, so a caller can't
                            // tell from the result whether the text was composed or U ran instead.
                            return ca7.a;
                        } else if (this.kind != 5) {
                            if (this.kind != 6) {
                                if (this.kind != 7) {
                                    if (this.kind != 8) {
                                        if (this.kind != 9) {
                                            if (this.kind != 10) {
                                                if (this.kind != 11) {
                                                    if (this.kind != 12) {
                                                        if (this.kind != 13) {
                                                            if (this.kind != 14) {
                                                                if (this.kind != 15) {
                                                                    if (this.kind != 16) {
                                                                        if (this.kind != 17) {
                                                                            if (this.kind != 18) {
                                                                                if (this.kind != 19) {
                                                                                    if (this.kind != 20) {
                                                                                        if (this.kind != 21) {
                                                                                            if (this.kind != 22) {
                                                                                                if (this.kind != 23) {
                                                                                                    if (this.kind != 24) {
                                                                                                        if (this.kind != 25) {
                                                                                                            if (this.kind != 26) {
                                                                                                                if (this.kind != 27) {
                                                                                                                    if (this.kind != 28) {
                                                                                                                        // Fallback for any kind outside 0 to 28, reached
                                                                                                                        // after every test above has failed; it composes the
                                                                                                                        // pay-link string with the same gate and arguments
                                                                                                                        // as kind 4.
                                                                                                                        cx1 composer = (cx1) obj2;
                                                                                                                        int changed = (Integer) obj3;
                                                                                                                        if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                                                                            Texts.text(Strings.resource(R.string.paywall_computer_pay_link, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                                                                        } else {
                                                                                                                            composer.U();
                                                                                                                        }
                                                                                                                        return ca7.a;
                                                                                                                    }
                                                                                                                    // Kind 28. Like kind 7, it fetches
                                                                                                                    // composer.j(LocalStyle.key), casts it to ek0 and
                                                                                                                    // passes its w as the third Texts.text argument
                                                                                                                    // where other branches pass 0L; the last argument is
                                                                                                                    // 262138, which is 262142 with the value-4 bit
                                                                                                                    // clear. A lookup result of another type throws
                                                                                                                    // ClassCastException.
                                                                                                                    cx1 composer = (cx1) obj2;
                                                                                                                    int changed = (Integer) obj3;
                                                                                                                    if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                                                                        Texts.text(Strings.resource(R.string.notes_folder_stop, composer), null, ((ek0) composer.j(LocalStyle.key)).w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                                                                                                                    } else {
                                                                                                                        composer.U();
                                                                                                                    }
                                                                                                                    return ca7.a;
                                                                                                                }
                                                                                                                // Kind 27: same gate and arguments as kind 4, with
                                                                                                                // the citation-search string.
                                                                                                                cx1 composer = (cx1) obj2;
                                                                                                                int changed = (Integer) obj3;
                                                                                                                if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                                                                    Texts.text(Strings.resource(R.string.reader_citation_search, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                                                                } else {
                                                                                                                    composer.U();
                                                                                                                }
                                                                                                                return ca7.a;
                                                                                                            }
                                                                                                            // Kind 26: same shape as kind 4, showing the common
                                                                                                            // close string.
                                                                                                            cx1 composer = (cx1) obj2;
                                                                                                            int changed = (Integer) obj3;
                                                                                                            if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                                                                Texts.text(Strings.resource(R.string.common_close, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                                                            } else {
                                                                                                                composer.U();
                                                                                                            }
                                                                                                            return ca7.a;
                                                                                                        }
                                                                                                        // Kinds 25 and 24 are the only kinds from 4 up that
                                                                                                        // read obj: it is cast to dw1 and invoked instead of
                                                                                                        // composing text, so a first argument of another
                                                                                                        // type throws ClassCastException here.
                                                                                                        dw1 content = (dw1) obj;
                                                                                                        cx1 composer = (cx1) obj2;
                                                                                                        int changed = (Integer) obj3;
                                                                                                        // When neither the value-2 nor the value-4 bit is
                                                                                                        // set, the flags are completed from
                                                                                                        // composer.h(content): 4 when it returns true, 2
                                                                                                        // when false. Flags that already carry either bit
                                                                                                        // are used as passed, and h is not called. For
                                                                                                        // changed 0 and h true, changed becomes 4.
                                                                                                        if ((changed & 6) == 0) {
                                                                                                            changed |= composer.h(content) ? 4 : 2;
                                                                                                        }
                                                                                                        // This gate masks with 19 and compares with 18,
                                                                                                        // where text branches use 17 and 16, so the value-2
                                                                                                        // bit also matters. Traced: changed 4 gives 4 & 19 =
                                                                                                        // 0, so the second argument is true; changed 18
                                                                                                        // stays 18 and gives false; changed 19 gives true.
                                                                                                        if (composer.R(changed & 1, (changed & 19) != 18)) {
                                                                                                            // Only the value-2, value-4 and value-8 bits (mask
                                                                                                            // 14) reach the content lambda; bits 1 and 16 are
                                                                                                            // dropped. For changed 13, R receives 1 and true,
                                                                                                            // and content receives 12.
                                                                                                            content.invoke(composer, changed & 14);
                                                                                                        } else {
                                                                                                            composer.U();
                                                                                                        }
                                                                                                        return ca7.a;
                                                                                                    }
                                                                                                    // Kind 24: the body matches kind 25 line for line,
                                                                                                    // so both kinds behave the same for the same
                                                                                                    // arguments, including the flag completion.
                                                                                                    dw1 content = (dw1) obj;
                                                                                                    cx1 composer = (cx1) obj2;
                                                                                                    int changed = (Integer) obj3;
                                                                                                    if ((changed & 6) == 0) {
                                                                                                        changed |= composer.h(content) ? 4 : 2;
                                                                                                    }
                                                                                                    if (composer.R(changed & 1, (changed & 19) != 18)) {
                                                                                                        content.invoke(composer, changed & 14);
                                                                                                    } else {
                                                                                                        composer.U();
                                                                                                    }
                                                                                                    return ca7.a;
                                                                                                }
                                                                                                // Kind 23: same shape as kind 4, with the
                                                                                                // allow-install string.
                                                                                                cx1 composer = (cx1) obj2;
                                                                                                int changed = (Integer) obj3;
                                                                                                if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                                                    Texts.text(Strings.resource(R.string.update_allow_install, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                                                } else {
                                                                                                    composer.U();
                                                                                                }
                                                                                                return ca7.a;
                                                                                            }
                                                                                            // Kind 22: same shape as kind 4, with the install
                                                                                            // string.
                                                                                            cx1 composer = (cx1) obj2;
                                                                                            int changed = (Integer) obj3;
                                                                                            if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                                                Texts.text(Strings.resource(R.string.update_install, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                                            } else {
                                                                                                composer.U();
                                                                                            }
                                                                                            return ca7.a;
                                                                                        }
                                                                                        // Kind 21: same shape as kind 4, with the resume
                                                                                        // string.
                                                                                        cx1 composer = (cx1) obj2;
                                                                                        int changed = (Integer) obj3;
                                                                                        if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                                            Texts.text(Strings.resource(R.string.update_resume, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                                        } else {
                                                                                            composer.U();
                                                                                        }
                                                                                        return ca7.a;
                                                                                    }
                                                                                    // Kind 20: same shape as kind 4, with the pause
                                                                                    // string.
                                                                                    cx1 composer = (cx1) obj2;
                                                                                    int changed = (Integer) obj3;
                                                                                    if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                                        Texts.text(Strings.resource(R.string.update_pause, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                                    } else {
                                                                                        composer.U();
                                                                                    }
                                                                                    return ca7.a;
                                                                                }
                                                                                // Kind 19 shows update_action, as do kinds 17 and
                                                                                // 13; the three bodies are identical but separate,
                                                                                // so a change to one label leaves the other two
                                                                                // kinds untouched.
                                                                                cx1 composer = (cx1) obj2;
                                                                                int changed = (Integer) obj3;
                                                                                if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                                    Texts.text(Strings.resource(R.string.update_action, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                                } else {
                                                                                    composer.U();
                                                                                }
                                                                                return ca7.a;
                                                                            }
                                                                            // Kind 18 shows update_later, as kind 16 does,
                                                                            // through an identical but separate body.
                                                                            cx1 composer = (cx1) obj2;
                                                                            int changed = (Integer) obj3;
                                                                            if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                                Texts.text(Strings.resource(R.string.update_later, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                            } else {
                                                                                composer.U();
                                                                            }
                                                                            return ca7.a;
                                                                        }
                                                                        // Kind 17: duplicate of kind 19's body.
                                                                        cx1 composer = (cx1) obj2;
                                                                        int changed = (Integer) obj3;
                                                                        if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                            Texts.text(Strings.resource(R.string.update_action, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                        } else {
                                                                            composer.U();
                                                                        }
                                                                        return ca7.a;
                                                                    }
                                                                    // Kind 16: duplicate of kind 18's body.
                                                                    cx1 composer = (cx1) obj2;
                                                                    int changed = (Integer) obj3;
                                                                    if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                        Texts.text(Strings.resource(R.string.update_later, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                    } else {
                                                                        composer.U();
                                                                    }
                                                                    return ca7.a;
                                                                }
                                                                // Kind 15: same shape as kind 4, with the retry
                                                                // string.
                                                                cx1 composer = (cx1) obj2;
                                                                int changed = (Integer) obj3;
                                                                if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                    Texts.text(Strings.resource(R.string.update_retry, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                } else {
                                                                    composer.U();
                                                                }
                                                                return ca7.a;
                                                            }
                                                            // Kind 14: same shape as kind 4, with the website
                                                            // string.
                                                            cx1 composer = (cx1) obj2;
                                                            int changed = (Integer) obj3;
                                                            if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                                Texts.text(Strings.resource(R.string.update_website, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                            } else {
                                                                composer.U();
                                                            }
                                                            return ca7.a;
                                                        }
                                                        // Kind 13: third copy of the update_action body.
                                                        cx1 composer = (cx1) obj2;
                                                        int changed = (Integer) obj3;
                                                        if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                            Texts.text(Strings.resource(R.string.update_action, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                        } else {
                                                            composer.U();
                                                        }
                                                        return ca7.a;
                                                    }
                                                    // Kind 12, the open-existing string.
                                                    cx1 composer = (cx1) obj2;
                                                    int changed = (Integer) obj3;
                                                    if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                        Texts.text(Strings.resource(R.string.library_add_open_existing, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                    } else {
                                                        composer.U();
                                                    }
                                                    return ca7.a;
                                                }
                                                // Kind 11, the discard string.
                                                cx1 composer = (cx1) obj2;
                                                int changed = (Integer) obj3;
                                                if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                    Texts.text(Strings.resource(R.string.library_add_discard, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                } else {
                                                    composer.U();
                                                }
                                                return ca7.a;
                                            }
                                            // Kind 10, the confirm-action string.
                                            cx1 composer = (cx1) obj2;
                                            int changed = (Integer) obj3;
                                            if (composer.R(changed & 1, (changed & 17) != 16)) {
                                                Texts.text(Strings.resource(R.string.library_add_confirm_action, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                            } else {
                                                composer.U();
                                            }
                                            return ca7.a;
                                        }
                                        // Kind 9, the done string.
                                        cx1 composer = (cx1) obj2;
                                        int changed = (Integer) obj3;
                                        if (composer.R(changed & 1, (changed & 17) != 16)) {
                                            Texts.text(Strings.resource(R.string.account_done, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                        } else {
                                            composer.U();
                                        }
                                        return ca7.a;
                                    }
                                    // Kind 8 shows settings_cancel, the same string kind 4 shows,
                                    // with identical arguments.
                                    cx1 composer = (cx1) obj2;
                                    int changed = (Integer) obj3;
                                    if (composer.R(changed & 1, (changed & 17) != 16)) {
                                        Texts.text(Strings.resource(R.string.settings_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                    } else {
                                        composer.U();
                                    }
                                    return ca7.a;
                                }
                                // Kind 7 fills the third Texts.text argument from the ek0 style
                                // value and passes 262138 as the last argument, the same pattern
                                // as kind 28; the other text kinds pass 0L and 262142.
                                cx1 composer = (cx1) obj2;
                                int changed = (Integer) obj3;
                                if (composer.R(changed & 1, (changed & 17) != 16)) {
                                    Texts.text(Strings.resource(R.string.account_sign_out_delete, composer), null, ((ek0) composer.j(LocalStyle.key)).w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                                } else {
                                    composer.U();
                                }
                                return ca7.a;
                            }
                            // Kind 6, the keep string for sign-out.
                            cx1 composer = (cx1) obj2;
                            int changed = (Integer) obj3;
                            if (composer.R(changed & 1, (changed & 17) != 16)) {
                                Texts.text(Strings.resource(R.string.account_sign_out_keep, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            } else {
                                composer.U();
                            }
                            return ca7.a;
                        } else {
                            // Kind 5 is the else of the kind 4 test, so it appears last in the
                            // text chain although it is the second text kind; it shows the
                            // sign-out string.
                            cx1 composer = (cx1) obj2;
                            int changed = (Integer) obj3;
                            if (composer.R(changed & 1, (changed & 17) != 16)) {
                                Texts.text(Strings.resource(R.string.settings_sign_out, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            } else {
                                composer.U();
                            }
                            return ca7.a;
                        }
                    }
                    // Kind 3 casts all three arguments to byte arrays, in order, and returns
                    // annotationsRevert's result unchanged; a non-array argument throws
                    // ClassCastException before the call.
                    byte[] first = (byte[]) obj;
                    byte[] second = (byte[]) obj2;
                    byte[] third = (byte[]) obj3;
                    return BradaniaCore.annotationsRevert(first, second, third);
                }
                // Kind 2 always ends with the bridge's parseEntry of the entry built here; the
                // JSON and timestamp steps in between only decide whether that same entry is also
                // put in the inbox map. A bad or missing timestamp never stops parsing.
                CatalogItem mergeRemote = (CatalogItem) obj;
                String type = (String) obj2;
                String value = (String) obj3;
                LatexBridge latexBridge = LatexBridge.INSTANCE;
                RequestFactory instance = RequestFactory.INSTANCE;
                // The entry is built once, and the same object is both queued and parsed.
                CachedDocument buildEntry = RequestFactory.buildEntry(mergeRemote, type, value);
                // A null result from toJson skips the comparison and the queuing entirely; parsing
                // still runs.
                JSONObject json = DocumentJson.toJson(buildEntry);
                if (json != null) {
                    Instant remoteModified;
                    // isNull is true both when last_modified is absent and when it holds JSON
                    // null; either way the remote time stays null and the entry is not queued.
                    if (json.isNull("last_modified")) {
                        remoteModified = null;
                    } else {
                        String lastModified = json.optString("last_modified");
                        // An empty string is mapped to null so it takes the same path as a missing
                        // value instead of reaching Instant.parse.
                        if (lastModified.length() == 0) {
                            lastModified = null;
                        }
                        if (lastModified != null) {
                            Object parsed;
                            // Any Throwable from Instant.parse is caught and wrapped in kl5, and
                            // the instanceof test below maps that to null, so a text Instant.parse
                            // rejects never escapes apply; it only blocks queuing.
                            try {
                                parsed = Instant.parse(lastModified);
                            } catch (Throwable e) {
                                parsed = new kl5(e);
                            }
                            remoteModified = (Instant) (parsed instanceof kl5 ? null : parsed);
                        } else {
                            remoteModified = null;
                        }
                    }
                    Instant instant2 = null;
                    // The item's own lastModified goes through the same parse-or-null step; a null
                    // or unparsable value leaves instant2 null and blocks queuing.
                    String updated = mergeRemote.lastModified;
                    if (updated != null) {
                        Object parsed;
                        try {
                            parsed = Instant.parse(updated);
                        } catch (Throwable e) {
                            parsed = new kl5(e);
                        }
                        if (!(parsed instanceof kl5)) {
                            instant2 = (Instant) parsed;
                        }
                    }
                    // Queue the entry when the item's own timestamp is newer than the JSON's last_modified.
                    if (remoteModified != null && instant2 != null && instant2.isAfter(remoteModified)) {
                        // isAfter is strict, so equal timestamps do not queue. The field is read
                        // again for the key, so the key carries the raw string, not the parsed
                        // Instant: two spellings of one instant give different keys.
                        String updated2 = mergeRemote.lastModified;
                        Map map = latexBridge.getInboxEntries();
                        // The sent-keys check and the put run while holding the inbox map's
                        // monitor, so they act as one step toward any other code that synchronizes
                        // on the same map.
                        synchronized (map) {
                            // Entry key k1 with timestamp string t1 gives the key k1@t1. Each
                            // newer timestamp yields a new key, so successive revisions of one
                            // entry are queued under separate keys.
                            String key = buildEntry.key + "@" + updated2;
                            if (!latexBridge.getSentKeys().contains(key)) {
                                // Skipped when the key is already among the sent keys; otherwise
                                // put replaces any entry queued earlier under the same key.
                                map.put(key, buildEntry);
                            }
                        }
                    }
                }
                // Runs on every kind 2 call, whether or not JSON was produced or the entry queued.
                return latexBridge.parseEntry(buildEntry);
            }
            // Kind 1 passes wq0.i(constraints.a, 0, 2 * padding) to measurable.x, then reports
            // height as placeable.i minus twice the padding and width as placeable.h unchanged.
            de3 scope = (de3) obj;
            wd3 measurable = (wd3) obj2;
            vq0 constraints = (vq0) obj3;
            // padding is what scope.v0 returns for 10.0f. If it returns 25, 50 is passed to wq0.i
            // and subtracted from placeable.i.
            int padding = scope.v0(10.0f);
            dm4 placeable = measurable.x(wq0.i(constraints.a, 0, padding * 2));
            int height = placeable.i - (padding * 2);
            int width = placeable.h;
            // The flag passed to OffsetInvoker is 0 here and 1 in kind 0, the opposite of the kind
            // number; the padding and the measured placeable go with it.
            return scope.M(width, height, te1.h, new OffsetInvoker(padding, 0, placeable));
        }
        // Kind 0 mirrors kind 1 on the other axis: twice the padding goes in the middle position
        // of wq0.i, and the width rather than the height is reduced.
        de3 scope = (de3) obj;
        wd3 measurable = (wd3) obj2;
        vq0 constraints = (vq0) obj3;
        int padding = scope.v0(10.0f);
        dm4 placeable = measurable.x(wq0.i(constraints.a, padding * 2, 0));
        int height = placeable.i;
        // With padding 25 and placeable.h of 300, the reported width is 250, while the height is
        // placeable.i unchanged.
        int width = placeable.h - (padding * 2);
        return scope.M(width, height, te1.h, new OffsetInvoker(padding, 1, placeable));
    }
}
