/*
 * Backs a refund request form: it owns one RefundAntragModel, lets the screen edit it field by
 * field, validates it and sends it, and reports state through LiveData. A typical path is
 * updateRefundRequestModelFor to copy ticket data and possibly prefill the contact, then setters
 * and attachment calls while the user fills the form, checkRefundAntrag after edits to publish the
 * send-button and contact-form states, and sendRefundAntrag to submit. Background work runs on the
 * io scheduler with results delivered on the main thread, and every subscription is held in one
 * CompositeDisposable that onCleared disposes.
 */
package ch.sbb.mobile.android.vnext.contact.refundformular;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import account.AccountStore;


import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.contact.models.ContactModel;
import ch.sbb.mobile.android.vnext.contact.models.RefundAntragAttachmentModel;
import ch.sbb.mobile.android.vnext.contact.models.RefundAntragModel;
import ch.sbb.mobile.android.vnext.contact.models.RefundReasonModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.BillettModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.RefundState;
import ch.sbb.mobile.android.vnext.ticketing.common.models.ReisendeProfileModel;
import ch.sbb.mobile.android.vnext.user.models.Salutation;

import java.io.File;
import java.util.Map;


import profiles.ReisendeProfileCallable;

import refunds.RefundRepository;



import text.StringHelper;

import tickets.TicketRepository;

import travelers.PrivacyConsentProvider;
import travelers.ReisendeProfileRepository;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class RefundFormViewModel extends AndroidViewModel {

    public static final String ATTACHMENT_FILE = "attachment";
    public static final String ATTACHMENT_KEY = "ATTACHMENT";
    /**
     * Map key under which checkRefundAntrag looks for the photographed paper ticket.
     */
    public static final String ATTACHMENT_PAPIER_BILLETT_KEY = "ATTACHMENT_PAPIER_BILLETT";

    private TicketRepository ticketRepository;
    private ReisendeProfileRepository reisendeProfileRepository;

    private RefundRepository refundRepository;

    private AccountStore preferencesAccountStore;
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();

    private RefundAntragModel refundAntragModel;

    private final MutableLiveData<RefundReasonModel> selectedRefundReason = new MutableLiveData<>();
    private final MutableLiveData<String> ticketIdDuplicate = new MutableLiveData<>();
    private final MutableLiveData<Map<String, RefundAntragAttachmentModel>> attachments = new MutableLiveData<>();

    private final MutableLiveData<ViewStatus> viewStatus = new MutableLiveData<>();
    private final MutableLiveData<Pair<Throwable, Runnable>> formularError = new MutableLiveData<>();

    private final MutableLiveData<Boolean> sendButtonStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> contactFormStatus = new MutableLiveData<>();
    private final MutableLiveData<ContactModel> contact = new MutableLiveData<>();

    /**
     * Localized label read once from resources; a duplicate-ticket id equal to it means the user
     * chose the paper ticket, which then requires an attachment.
     */
    private final String papierBillettFilename;

    public RefundFormViewModel(Application application) {
        super(application);
        refundAntragModel = new RefundAntragModel();

        Resources resources = application.getResources();
        Context context = application.getApplicationContext();

        preferencesAccountStore = AccountStore.getInstance(application);
        ticketRepository = new TicketRepository(context);
        reisendeProfileRepository = new PrivacyConsentProvider(context);
        refundRepository = new RefundRepository(context);

        papierBillettFilename = resources.getString(R.string.label_refund_paper_ticket_filename);

    }

    /**
     * Null counts as incomplete; otherwise completeness is whatever ContactModel.isValid decides.
     */
    private boolean checkContactAllSet(final ContactModel contact) {
        if (contact == null) {
            return false;
        } else {
            return contact.isValid();
        }
    }

    /**
     * Runs the profile callable on the io scheduler and, back on the main thread, builds a contact
     * from the profile held by the repository plus the salutation, email, phone, address and
     * company stored in the account store, then stores it in the model and publishes it. Success
     * and failure both reset viewStatus to DEFAULT, so a failed prefill leaves the form usable but
     * empty.
     */
    private void prefillContact() {
        compositeSubscription.add(Observable.fromCallable(new ReisendeProfileCallable(false))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(reisendeProfile -> {
                            viewStatus.setValue(ViewStatus.DEFAULT);

                            ReisendeProfileModel profile = reisendeProfileRepository.getReisendeProfile();
                            ContactModel contactModel = new ContactModel(
                                    preferencesAccountStore.getForm(),
                                    profile.getFirstName(),
                                    profile.getName(),
                                    preferencesAccountStore.getEmail(),
                                    preferencesAccountStore.getPhone(),
                                    preferencesAccountStore.getStreet(),
                                    preferencesAccountStore.getPostCode(),
                                    preferencesAccountStore.getTown(),
                                    preferencesAccountStore.getCountry(),
                                    preferencesAccountStore.getCompany(), null
                            );

                            this.refundAntragModel.setContact(contactModel);
                            contact.setValue(contactModel);

                        },
                        throwable -> {
                            viewStatus.setValue(ViewStatus.DEFAULT);
                        }
                ));
    }

    /**
     * Adding under an id already present replaces that attachment; the model's own map is then
     * published, so observers receive the same instance each time.
     */
    public void addAttachment(String id, RefundAntragAttachmentModel refundAttachmentModel) {
        this.refundAntragModel.addAttachment(id, refundAttachmentModel);
        attachments.setValue(refundAntragModel.getAttachments());
    }

    /**
     * Runs the rules in order and publishes two flags: a message is always required; for non-B2B
     * tickets a reason is required, and if that reason shows the ticket selector both ticket ids
     * must be set, with a typed, existing attachment file when the paper ticket was chosen.
     * Example: message present, not B2B, selector reason, ticketId set and duplicate equal to the
     * paper-ticket label but no entry under ATTACHMENT_PAPIER_BILLETT_KEY gives refundValid false,
     * so the send button is off even with valid contact data.
     */
    public void checkRefundAntrag() {
        boolean refundValid = true;

        // Nachricht prüfen
        String message = refundAntragModel.getMessage();
        if (StringHelper.isEmpty(message)) {
            refundValid = false;
        }

        // Weitere Prüfungen nur, wenn eine Nachricht vorhanden und kein b2b Ticket
        if (refundValid && !refundAntragModel.isTicketB2b()) {
            RefundReasonModel refundReason = refundAntragModel.getReason();
            if (refundReason == null) {
                refundValid = false;
            } else {
                if (refundReason.isShowTicketSelector()) {
                    String ticketId = refundAntragModel.getTicketId();
                    String ticketIdDuplicate = refundAntragModel.getTicketIdDuplicate();
                    if (!StringHelper.isEmpty(ticketId) && !StringHelper.isEmpty(ticketIdDuplicate)) {
                        // Prüfe ob sich der Benutzer für das Papierticket entschieden hat
                        if (ticketIdDuplicate.equals(papierBillettFilename)) {

                            RefundAntragAttachmentModel paperTicketAttachmentModel = refundAntragModel.getAttachments().get(ATTACHMENT_PAPIER_BILLETT_KEY);
                            if (paperTicketAttachmentModel == null) {
                                refundValid = false;
                            } else {
                                File attachment = paperTicketAttachmentModel.getFile();
                                // The attachment passes only with a non-empty type and a path that
                                // is an existing regular file; a directory fails isFile.
                                if (StringHelper.isEmpty(paperTicketAttachmentModel.getType())
                                        || !attachment.isFile()
                                        || !attachment.exists()) {
                                    refundValid = false;
                                }
                            }
                        }
                    } else {
                        refundValid = false;
                    }
                }
            }
        }

        // Kontakt Daten prüfen
        ContactModel refundFormContact = refundAntragModel.getContact();
        boolean contactValid = checkContactAllSet(refundFormContact);
        // Kontaktformular aktiv, solange die Kontaktdaten unvollständig sind oder niemand angemeldet ist
        boolean contactStatusActive = !contactValid || !preferencesAccountStore.isLoggedIn();

        contactFormStatus.setValue(contactStatusActive);

        // Sending is enabled only when both the request rules and the contact data pass; otherwise
        // it is explicitly set false, so a button enabled earlier turns off.
        if (refundValid && contactValid) {
            sendButtonStatus.setValue(true);
        } else {
            sendButtonStatus.setValue(false);
        }
    }

    public MutableLiveData<Map<String, RefundAntragAttachmentModel>> getAttachments() {
        return attachments;
    }

    public MutableLiveData<ContactModel> getContact() {
        return contact;
    }

    public MutableLiveData<Boolean> getContactFormStatus() {
        return contactFormStatus;
    }

    public MutableLiveData<Pair<Throwable, Runnable>> getFormularError() {
        return formularError;
    }

    public String getPapierBillettFilename() {
        return papierBillettFilename;
    }

    public RefundAntragModel getRefundAntragModel() {
        return refundAntragModel;
    }

    public MutableLiveData<RefundReasonModel> getSelectedRefundReason() {
        return selectedRefundReason;
    }

    public MutableLiveData<Boolean> getSendButtonStatus() {
        return sendButtonStatus;
    }

    public MutableLiveData<String> getTicketIdDuplicate() {
        return ticketIdDuplicate;
    }

    public MutableLiveData<ViewStatus> getViewStatus() {
        return viewStatus;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels a pending prefill or submission, so no callback writes to LiveData
        // after the ViewModel is cleared.
        compositeSubscription.dispose();
    }

    public void removeAttachment(String id) {
        this.refundAntragModel.removeAttachment(id);
        attachments.setValue(refundAntragModel.getAttachments());
    }

    /**
     * Sets LOADING, then creates the refund and only after that completes marks the ticket's
     * refund state PENDING; SUCCESS is set when both are done. Any error publishes the throwable
     * with a Runnable that calls this method again, which lets the observer repeat the submission.
     * The dossier and ticket ids passed to the state update are read when the chain is built, not
     * when it runs.
     */
    public void sendRefundAntrag() {
        viewStatus.setValue(ViewStatus.LOADING);

        // Clearing the reason changes the model itself, so it stays null on a retry and in later
        // checks.
        if (refundAntragModel.isTicketB2b()) {
            // wenn die ticket id nen b2b is, dann kommt kein reason für ein formular
            refundAntragModel.setReason(null);
        }

        compositeSubscription.add(refundRepository.createRefund(
                preferencesAccountStore.isLoggedIn(),
                refundAntragModel

        ).andThen(
                ticketRepository.setTicketRefundState(refundAntragModel.getDossierId(), refundAntragModel.getTicketId(), RefundState.PENDING)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                () -> viewStatus.setValue(ViewStatus.SUCCESS),
                (e) -> formularError.setValue(new Pair<>(e, (Runnable) this::sendRefundAntrag))
        ));
    }

    /**
     * Each contact setter creates a ContactModel on first use, so fields can be entered in any
     * order; none of them update the contact LiveData or the button states, which change only when
     * checkRefundAntrag runs.
     */
    public void setAdditionalAddressLine(String additionalAddressLine) {
        ContactModel contact = refundAntragModel.getContact();
        if (contact == null) {
            contact = new ContactModel();
        }
        contact.setAdditionalAddressLine(additionalAddressLine);
        refundAntragModel.setContact(contact);
    }

    public void setCompany(String company) {
        ContactModel contact = refundAntragModel.getContact();
        if (contact == null) {
            contact = new ContactModel();
        }
        contact.setCompany(company);
        refundAntragModel.setContact(contact);
    }

    public void setCountry(String country) {
        ContactModel contact = refundAntragModel.getContact();
        if (contact == null) {
            contact = new ContactModel();
        }
        contact.setCountry(country);
        refundAntragModel.setContact(contact);
    }

    public void setEmail(String email) {
        ContactModel contact = refundAntragModel.getContact();
        if (contact == null) {
            contact = new ContactModel();
        }
        contact.setEmail(email);
        refundAntragModel.setContact(contact);
    }

    public void setFirstName(String firstName) {
        ContactModel contact = refundAntragModel.getContact();
        if (contact == null) {
            contact = new ContactModel();
        }
        contact.setFirstName(firstName);
        refundAntragModel.setContact(contact);
    }

    public void setForm(Salutation salutation) {
        ContactModel contact = refundAntragModel.getContact();
        if (contact == null) {
            contact = new ContactModel();
        }
        contact.setForm(salutation);
        refundAntragModel.setContact(contact);
    }

    public void setLastName(String lastName) {
        ContactModel contact = refundAntragModel.getContact();
        if (contact == null) {
            contact = new ContactModel();
        }
        contact.setLastName(lastName);
        refundAntragModel.setContact(contact);
    }

    /**
     * Only stored; the message is validated in checkRefundAntrag.
     */
    public void setMessage(String message) {
        this.refundAntragModel.setMessage(message);
    }

    public void setPhone(String phone) {
        ContactModel contact = refundAntragModel.getContact();
        if (contact == null) {
            contact = new ContactModel();
        }
        contact.setPhone(phone);
        refundAntragModel.setContact(contact);
    }

    public void setPostCode(String postCode) {
        ContactModel contact = refundAntragModel.getContact();
        if (contact == null) {
            contact = new ContactModel();
        }
        contact.setPostCode(postCode);
        refundAntragModel.setContact(contact);
    }

    /**
     * Swaps in a whole model, for example one restored from a Parcel, and republishes the
     * duplicate id and attachments; selectedRefundReason and contact are not republished.
     */
    public void setRefundAntragModel(RefundAntragModel refundAntragModel) {
        this.refundAntragModel = refundAntragModel;
        ticketIdDuplicate.setValue(refundAntragModel.getTicketIdDuplicate());
        attachments.setValue(refundAntragModel.getAttachments());
    }

    /**
     * Choosing a reason first clears all attachments and the duplicate ticket id, publishing each
     * change, so an attachment or paper-ticket choice made for an earlier reason cannot satisfy
     * the new one.
     */
    public void setRefundReason(RefundReasonModel refundReason) {
        this.refundAntragModel.removeAllAttachMents();
        attachments.setValue(refundAntragModel.getAttachments());
        setTicketIdDuplicate(null);
        this.refundAntragModel.setReason(refundReason);
        selectedRefundReason.setValue(refundReason);
    }

    public void setStreet(String street) {
        ContactModel contact = refundAntragModel.getContact();
        if (contact == null) {
            contact = new ContactModel();
        }
        contact.setStreet(street);
        refundAntragModel.setContact(contact);
    }

    /**
     * Keeps the model and its LiveData in step; passing null clears the choice.
     */
    public void setTicketIdDuplicate(String id) {
        refundAntragModel.setTicketIdDuplicate(id);
        ticketIdDuplicate.setValue(id);
    }

    public void setTown(String town) {
        ContactModel contact = refundAntragModel.getContact();
        if (contact == null) {
            contact = new ContactModel();
        }
        contact.setTown(town);
        refundAntragModel.setContact(contact);
    }

    /**
     * Copies the ticket's ids, B2B flag and saver flag into the current model. A logged-in user
     * with incomplete contact data triggers prefillContact, which sets DEFAULT when it finishes;
     * otherwise DEFAULT is set immediately and any contact already present is kept.
     */
    public void updateRefundRequestModelFor(final BillettModel billettModel) {
        this.refundAntragModel.setTicketId(billettModel.getTicketId());
        this.refundAntragModel.setDossierId(billettModel.getDossierId());
        this.refundAntragModel.setTicketB2b(billettModel.getB2b());
        this.refundAntragModel.setTicketTypeSavings(billettModel.isSaverTicket());

        if (preferencesAccountStore.isLoggedIn() && !checkContactAllSet(refundAntragModel.getContact())) {
            prefillContact();
        } else {
            viewStatus.setValue(ViewStatus.DEFAULT);
        }
    }

    /**
     * DEFAULT is set once the form is ready, LOADING while a request is being sent, and SUCCESS
     * after both the refund and the ticket state update complete.
     */
    public enum ViewStatus {
        DEFAULT,
        LOADING,
        SUCCESS
    }
}
