/*
 * Backs a contact form screen. It holds the form's field values, attachments and send state, reads
 * them back from a SavedStateHandle and writes them there again in saveState. The three selection
 * setters and the text watchers recompute canSendForm through allPropertiesValid, which checks
 * fewer fields for logged-in users than for guests. Choosing the business trip reason while logged
 * in loads role contracts, and those decide whether a contract must be picked. Attachments are
 * copied into a cache folder from picked or captured files, and sendForm builds a
 * ContactFormModel, submits it and reports progress through sendOutcome.
 */
package ch.sbb.mobile.android.vnext.contact.contactformular

import account.AccountStore
import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.FileProviderUtils
import ch.sbb.mobile.android.vnext.common.MutableLiveValue
import ch.sbb.mobile.android.vnext.common.OutcomeResult
import ch.sbb.mobile.android.vnext.contact.ContactReason
import ch.sbb.mobile.android.vnext.contact.FormDoneArgument
import ch.sbb.mobile.android.vnext.contact.models.ContactFormAttachment
import ch.sbb.mobile.android.vnext.contact.models.ContactFormModel
import ch.sbb.mobile.android.vnext.contact.models.ContactModel
import ch.sbb.mobile.android.vnext.contact.models.UserRoleContractItem
import ch.sbb.mobile.android.vnext.user.models.Salutation
import ch.sbb.mobile.android.vnext.contact.refundformular.RefundFormularConstants
import files.DocumentHelper
import files.FileUtils
import repository.ContactFormRepository
import textinput.MaterialTextWatcher
import validation.Validators
import java.io.File
import java.io.IOException

/**
 * Initial values come from the same keys saveState writes, so a restored instance only has what
 * was saved by the last saveState call.
 */
class ContactFormViewModel constructor(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    private val context = application.applicationContext
    private val accountStore = AccountStore.getInstance(this.context)
    private val contactFormRepository = ContactFormRepository(this.context)

    /**
     * Null when the platform has no external cache directory. The result of mkdir is ignored, so
     * an existing folder is simply reused.
     */
    private val contactFormCacheDir: File? by lazy {
        context.externalCacheDir?.let { File(it, "contactForm").apply { mkdir() } }
    }

    val possibleContactReasons = ContactReason.values().toList()
    val possibleSalutations = Salutation.values().toList()

    /**
     * Read once at construction, so the persona section visibility and the persona built in
     * createContactFormModel keep this value even if the login state changes later, while
     * allPropertiesValid asks accountStore on every call.
     */
    private val isLoggedIn = accountStore.isLoggedIn
    val personaDetailsVisibility = if (isLoggedIn) View.GONE else View.VISIBLE

    /**
     * Idle stands both for "not loaded" and for an empty contract list, see
     * fetchUserRoleContractItems.
     */
    private val _userRoleContracts = MutableLiveValue<OutcomeResult<List<UserRoleContractItem>>>(OutcomeResult.Idle)
    val userRoleContracts: LiveData<OutcomeResult<List<UserRoleContractItem>>> get() = _userRoleContracts

    var selectedContactReason: ContactReason? = savedStateHandle.get<ContactReason>("KEY_CONTACT_REASON")
        set(value) {
            field = value
            // Validity is recomputed before the contract fetch starts, from whatever contract
            // state is current at that moment.
            _canSendForm.value = allPropertiesValid()
            // Only a logged-in business trip needs role contracts. Any other choice resets them to
            // Idle, which areLoggedInUserRequiredPropertiesValid treats as zero contracts, so no
            // contract is then required.
            if (value == ContactReason.BUSINESS_TRIP && isLoggedIn) {
                fetchUserRoleContractItems()
            } else {
                _userRoleContracts.value = OutcomeResult.Idle
            }
        }

    var selectedUserRoleContract: UserRoleContractItem? = savedStateHandle.get<UserRoleContractItem>("KEY_USER_ROLE_CONTRACT")
        set(value) {
            field = value
            _canSendForm.value = allPropertiesValid()
        }

    var selectedSalutation: Salutation? = savedStateHandle.get<Salutation>("KEY_SALUTATION")
        set(value) {
            field = value
            _canSendForm.value = allPropertiesValid()
        }

    /**
     * These text fields are written only by the matching watchers further down. The nullable ones
     * (company, additionToAddress, phone) are optional and stay null until typed into.
     */
    var firstName: String = savedStateHandle.get<String>("KEY_FIRST_NAME") ?: ""
        private set

    var surname: String = savedStateHandle.get<String>("KEY_SURNAME") ?: ""
        private set

    var company: String? = savedStateHandle.get<String>("KEY_COMPANY")
        private set

    var address: String = savedStateHandle.get<String>("KEY_ADDRESS") ?: ""
        private set

    var additionToAddress: String? = savedStateHandle.get<String>("KEY_ADDITION_TO_ADDRESS")
        private set

    var zipCode: String = savedStateHandle.get<String>("KEY_ZIP_CODE") ?: ""
        private set

    var city: String = savedStateHandle.get<String>("KEY_CITY") ?: ""
        private set

    var country: String = savedStateHandle.get<String>("KEY_COUNTRY") ?: ""
        private set

    var mail: String = savedStateHandle.get<String>("KEY_MAIL") ?: ""
        private set

    var phone: String? = savedStateHandle.get<String>("KEY_PHONE")
        private set

    var message: String = savedStateHandle.get<String>("KEY_MESSAGE") ?: ""
        private set

    /**
     * Restored as a mutable copy. Its order is the one shown to the listener, and removeFile
     * relies on that order for its index.
     */
    private val attachments = savedStateHandle.get<java.util.ArrayList<ContactFormAttachment>>("KEY_ATTACHMENTS")?.toMutableList() ?: ArrayList()

    /**
     * Attachments added so far, removed ones included, so a photo name is never given twice.
     */
    private var addedAttachmentCount: Int = savedStateHandle.get<Int>("KEY_ADDED_ATTACHMENT_COUNT") ?: attachments.size

    /**
     * Setting a listener replays the current list at once when it is non-empty, so a new view
     * shows restored attachments. An empty list is not pushed.
     */
    var onAttachmentsChanged: ((List<ContactFormAttachment>) -> Unit)? = null
        set(value) {
            field = value
            if (attachments.isNotEmpty()) {
                value?.invoke(attachments)
            }
        }

    /**
     * Internal so that ValidatingTextWatcher can write it after each callback.
     */
    internal val _canSendForm = MutableLiveValue(false)
    val canSendForm: LiveData<Boolean> get() = _canSendForm

    private val _sendOutcome = MutableLiveValue<OutcomeResult<FormDoneArgument>>(OutcomeResult.Idle)
    val sendOutcome: LiveData<OutcomeResult<FormDoneArgument>> get() = _sendOutcome

    /**
     * Built on the first successful send and reused for later ones.
     */
    private val formDoneArguments by lazy(FormDoneArgumentFactory)

    /**
     * The name is numbered after the attachments added so far, e.g. two added give
     * "attachment(photo)_3.jpg", also when one of them was removed since.
     */
    private fun actionImageCaptureFileName(): String = "attachment(photo)_${addedAttachmentCount + 1}.jpg"

    /**
     * Checks login state on each call rather than using the isLoggedIn captured at construction.
     */
    internal fun allPropertiesValid(): Boolean {
        return if (accountStore.isLoggedIn) {
            areLoggedInUserRequiredPropertiesValid()
        } else {
            areGuestUserRequiredPropertiesValid()
        }
    }

    /**
     * Company, additionToAddress and phone are optional and not checked here. A bad phone only
     * shows an error through phoneValidator and does not block sending.
     */
    private fun areGuestUserRequiredPropertiesValid(): Boolean {
        return areReasonAndMessageValid()
                && selectedSalutation != null
                && Validators.isValidName(firstName)
                && Validators.isValidName(surname)
                && city.isNotBlank()
                && country.isNotBlank()
                && Validators.isValidMail(mail)
                && zipCode.isNotBlank()
                && address.isNotBlank()
    }

    /**
     * If dataOrNull gives null, the size counts as 0 and no contract is required. For example,
     * business trip with two loaded contracts and none selected gives false.
     */
    private fun areLoggedInUserRequiredPropertiesValid(): Boolean {
        val nonNullItems = _userRoleContracts.value.dataOrNull()
        val nonNullItemsSize = nonNullItems?.size ?: 0
        return areReasonAndMessageValid()
                && !(selectedContactReason == ContactReason.BUSINESS_TRIP && nonNullItemsSize > 0 && selectedUserRoleContract == null)
    }

    private fun areReasonAndMessageValid(): Boolean {
        return selectedContactReason != null && message.isNotBlank()
    }

    /**
     * Returns null for a guest without salutation or when no reason is chosen. Logged-in users
     * send no persona at all.
     */
    private fun createContactFormModel(): ContactFormModel? {
        val persona = if (!isLoggedIn) {
            ContactModel(
                salutation = selectedSalutation ?: return null,
                firstName = firstName,
                surname = surname,
                company = company,
                address = address,
                additionToAddress = additionToAddress,
                zipCode = zipCode,
                city = city,
                country = country,
                mail = mail,
                phone = phone
            )
        } else {
            null
        }

        return ContactFormModel(
            contactReason = selectedContactReason ?: return null,
            userRoleContractItem = this.selectedUserRoleContract,
            persona,
            message,
            attachments
        )
    }

    /**
     * Copies the picked content into the cache folder. Images are renamed to .jpg and their mime
     * is forced to "image/jpg", e.g. "scan.png" becomes "scan.jpg" and "photo" becomes
     * "photo.jpg". Other files keep their name and resolver mime. If the resolver gives no mime,
     * the file is copied but null is returned.
     */
    private fun getAttachmentFromIntentData(data: Uri?): ContactFormAttachment? {
        if (data == null) {
            return null
        }
        var fileName = FileUtils.getFileName(data, context)
        // Null when the name would resolve outside the cache folder.
        var file = fileInCacheDir(fileName) ?: return null

        var mime = context.contentResolver.getType(data)
        if (mime != null && mime.startsWith("image")) {
            if (!fileName.endsWith(".jpg")) {
                val dotPosition = fileName.lastIndexOf(".")
                fileName = if (dotPosition >= 0) {
                    "${fileName.substring(0, dotPosition)}.jpg"
                } else {
                    "$fileName.jpg"
                }
                // Resolved again because the name changed, so the renamed path passes the same
                // folder check.
                file = fileInCacheDir(fileName) ?: return null
            }
            // A failed image copy gives no attachment, so nothing is added and the capture count
            // stays.
            if (!DocumentHelper.copyUriToFile(data, context, file)) {
                return null
            }
            mime = "image/jpg"
        } else {
            try {
                // Only IOException is caught here; any other exception from the copy reaches the
                // caller.
                FileUtils.copyToFile(context, data, file)
            } catch (e: IOException) {
                Log.e(RefundFormularConstants.TAG, e.message, e)
                return null
            }
        }
        return mime?.let { ContactFormAttachment(file, fileName, it) }
    }

    /**
     * Returns the file only if its canonical path stays under the cache folder, e.g. "../x"
     * resolves outside it and gives null. The separator is appended so that a sibling folder such
     * as "contactFormX" does not pass the prefix test. Canonicalisation failures also give null.
     */
    private fun fileInCacheDir(fileName: String): File? {
        val file = File(contactFormCacheDir, fileName)
        return try {
            val baseDir = (contactFormCacheDir ?: File("")).canonicalFile
            val target = file.canonicalFile
            val prefix = if (baseDir.path.endsWith(File.separator)) baseDir.path else baseDir.path + File.separator
            if (target.path.startsWith(prefix)) file else null
        } catch (e: IOException) {
            Log.e(RefundFormularConstants.TAG, e.message, e)
            null
        }
    }

    /**
     * Wraps a single message into the list form that validate returns.
     */
    private fun getStringInList(@StringRes stringRes: Int): List<String> {
        return listOf(context.getString(stringRes))
    }

    /**
     * Builds a watcher with no validate callback, so its validate returns no errors and never
     * changes canSendForm.
     */
    private fun materialEditTextListener(
        onEntryFinished: ((Int) -> Boolean)? = null,
        onFocusLost: (() -> Unit)? = null,
        onTextChanged: ((Resources, CharSequence?) -> Unit)? = null
    ): ValidatingTextWatcher {
        return materialEditTextValidator(onEntryFinished, onFocusLost, onTextChanged, onValidate = null)
    }

    private fun materialEditTextValidator(
        onEntryFinished: ((Int) -> Boolean)? = null,
        onFocusLost: (() -> Unit)? = null,
        onTextChanged: ((Resources, CharSequence?) -> Unit)? = null,
        onValidate: ((Resources, CharSequence?) -> List<CharSequence>)? = null
    ): ValidatingTextWatcher {
        return ValidatingTextWatcher(onValidate, this, onEntryFinished, onFocusLost, onTextChanged)
    }

    /**
     * Each validator stores the typed text before checking it. The field therefore holds invalid
     * input too, and validity is only reflected through canSendForm and the returned error.
     */
    val firstNameValidator: MaterialTextWatcher = materialEditTextValidator(onValidate = { _, s ->
        firstName = s?.toString() ?: ""
        if (Validators.isValidName(firstName)) emptyList()
        else getStringInList(R.string.error_validation_firstnameinvalid)
    })

    val surnameValidator: MaterialTextWatcher = materialEditTextValidator(onValidate = { _, s ->
        surname = s?.toString() ?: ""
        if (Validators.isValidName(surname)) emptyList()
        else getStringInList(R.string.error_validation_lastnameinvalid)
    })

    /**
     * Company is optional: it is stored on every text change and never reported as an error.
     */
    val companyValidator: MaterialTextWatcher = materialEditTextListener(onTextChanged = { _, s -> company = s?.toString() })

    val addressValidator: MaterialTextWatcher = materialEditTextValidator(onValidate = { _, s ->
        address = s?.toString() ?: ""
        if (address.isNotBlank()) emptyList()
        else getStringInList(R.string.error_validation_empty)
    })

    val additionToAddressListener: MaterialTextWatcher = materialEditTextListener(onTextChanged = { _, s -> additionToAddress = s?.toString() })

    val zipCodeValidator: MaterialTextWatcher = materialEditTextValidator(onValidate = { _, s ->
        zipCode = s?.toString() ?: ""
        if (zipCode.isNotBlank()) emptyList()
        else getStringInList(R.string.error_validation_empty)
    })

    val cityValidator: MaterialTextWatcher = materialEditTextValidator(onValidate = { _, s ->
        city = s?.toString() ?: ""
        if (city.isNotBlank()) emptyList()
        else getStringInList(R.string.error_validation_empty)
    })

    val countryValidator: MaterialTextWatcher = materialEditTextValidator(onValidate = { _, s ->
        country = s?.toString() ?: ""
        if (country.isNotBlank()) emptyList()
        else getStringInList(R.string.error_validation_empty)
    })

    val mailValidator: MaterialTextWatcher = materialEditTextValidator(onValidate = { _, s ->
        mail = s?.toString() ?: ""
        if (Validators.isValidMail(mail)) emptyList()
        else getStringInList(R.string.error_validation_mail)
    })

    // The phone number is optional: an empty value is valid
    val phoneValidator: MaterialTextWatcher = materialEditTextValidator(onValidate = { _, s ->
        phone = s?.toString()
        if (phone.isNullOrBlank() || Validators.isValidPhone(phone!!)) emptyList()
        else getStringInList(R.string.error_validation_phone)
    })

    val messageValidator: MaterialTextWatcher = materialEditTextValidator(onValidate = { _, s ->
        message = s?.toString() ?: ""
        if (message.isNotBlank()) emptyList()
        else getStringInList(R.string.error_validation_empty)
    })

    /**
     * Sets Loading first, so areLoggedInUserRequiredPropertiesValid sees no contracts until the
     * result arrives. An empty list is mapped to Idle, so no contract selection is required then.
     */
    fun fetchUserRoleContractItems() {
        _userRoleContracts.value = OutcomeResult.Loading
        contactFormRepository.getUserRoleContracts()
            .observeOn(wj.a_2.b())
            .subscribe(
                { items ->
                    _userRoleContracts.value = if (items.isEmpty()) OutcomeResult.Idle else OutcomeResult.Success(items)
                },
                {
                    _userRoleContracts.value = OutcomeResult.Failure(it)
                }
            )
    }

    /**
     * An intent with a data Uri is treated as a picked file. Anything else is taken as a camera
     * capture, whose file name comes from actionImageCaptureFileName. That name matches
     * pickAttachmentIntent's only if no attachment has been added in between.
     */
    fun onFileSelected(data: Intent?) {
        // A non-null data Uri means a file was picked; otherwise the result is taken as a camera
        // capture into the file prepared by pickAttachmentIntent.
        val attachment = if (data?.data != null) {
            getAttachmentFromIntentData(data.data)
        } else {
            val actionImageCaptureFileName = actionImageCaptureFileName()
            val actionImageCaptureFile = File(contactFormCacheDir, actionImageCaptureFileName)
            DocumentHelper.copyUriToFile(data?.data, context, actionImageCaptureFile)
            ContactFormAttachment(actionImageCaptureFile, actionImageCaptureFileName, "image/jpg")
        }
        if (attachment != null) {
            attachments.add(attachment)
            // Counted only when an attachment was actually added, so a failed copy does not shift
            // the next capture name.
            addedAttachmentCount++
            onAttachmentsChanged?.invoke(attachments)
        }
    }

    /**
     * Accepts any type but hints images plus PDF and Word. Extensions unknown to the platform map
     * are left out. The capture file name is fixed here from the count of attachments added.
     */
    fun pickAttachmentIntent(): Intent {
        // The broad type with EXTRA_MIME_TYPES lets pickers filter by the listed types while still
        // allowing any file.
        var intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val mimetypes = mutableListOf<String>("image/*")

        // add common document mime types
        val singleton = MimeTypeMap.getSingleton()
        singleton.getMimeTypeFromExtension("pdf")?.let { mimetypes.add(it) }
        singleton.getMimeTypeFromExtension("docx")?.let { mimetypes.add(it) }
        singleton.getMimeTypeFromExtension("doc")?.let { mimetypes.add(it) }

        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes.toTypedArray())
        // With nothing added yet the capture file is "attachment(photo)_1.jpg". onFileSelected
        // must compute the same name, so no attachment may be added between this call and the
        // result.
        val imageCaptureFile = File(contactFormCacheDir, actionImageCaptureFileName())
        // The capture Uri uses the package name plus ".fileprovider" as authority, so the camera
        // app can write into the app's cache folder.
        val outputFileUri = FileProviderUtils.getUriForFile(getApplication<Application>(), getApplication<Application>().getPackageName() + ".fileprovider", imageCaptureFile)
        intent = DocumentHelper.buildIntent(outputFileUri, intent)
        return intent
    }

    /**
     * The index must be the attachment's position in the list given to onAttachmentsChanged. The
     * file is deleted from disk first, and addedAttachmentCount is not decreased, so later capture
     * names stay unique.
     */
    fun removeFile(attachment: ContactFormAttachment, index: Int) {
        attachment.file.delete()
        attachments.removeAt(index)
        onAttachmentsChanged?.invoke(attachments)
    }

    /**
     * Writes every key the constructor reads. Call it before the state may be lost, or fields
     * revert to their previous saved values.
     */
    fun saveState() {
        savedStateHandle["KEY_CONTACT_REASON"] = selectedContactReason
        savedStateHandle["KEY_USER_ROLE_CONTRACT"] = selectedUserRoleContract
        savedStateHandle["KEY_SALUTATION"] = selectedSalutation
        savedStateHandle["KEY_FIRST_NAME"] = firstName
        savedStateHandle["KEY_SURNAME"] = surname
        savedStateHandle["KEY_COMPANY"] = company
        savedStateHandle["KEY_ADDRESS"] = address
        savedStateHandle["KEY_ADDITION_TO_ADDRESS"] = additionToAddress
        savedStateHandle["KEY_ZIP_CODE"] = zipCode
        savedStateHandle["KEY_CITY"] = city
        savedStateHandle["KEY_COUNTRY"] = country
        savedStateHandle["KEY_MAIL"] = mail
        savedStateHandle["KEY_PHONE"] = phone
        savedStateHandle["KEY_MESSAGE"] = message
        // Stored as an ArrayList because the constructor reads this key back as
        // java.util.ArrayList.
        savedStateHandle["KEY_ATTACHMENTS"] = ArrayList(attachments)
        savedStateHandle["KEY_ADDED_ATTACHMENT_COUNT"] = addedAttachmentCount
    }

    fun sendForm() {
        val contactFormModel = createContactFormModel()
        // Checked again here even if the send button was enabled, since login state or fields may
        // have changed. Both a failed check and a null model report Failure with
        // IllegalStateException.
        if (allPropertiesValid() && contactFormModel != null) {
            _sendOutcome.value = OutcomeResult.Loading
            contactFormRepository.submit(contactFormModel)
                .subscribeOn(gk.a_2.c())
                .observeOn(wj.a_2.b())
                .subscribe(
                    {
                        _sendOutcome.value = OutcomeResult.Success(formDoneArguments)
                        // Runs only after a successful submit. On failure the cached attachments
                        // stay in place for another attempt.
                        contactFormCacheDir?.delete()
                    },
                    {
                        _sendOutcome.value = OutcomeResult.Failure(it)
                    }
                )
        } else {
            _sendOutcome.value = OutcomeResult.Failure(java.lang.IllegalStateException("Some fields are still invalid"))
        }
    }
}
