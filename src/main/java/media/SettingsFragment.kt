/*
 * Builds a settings screen from a list layout: onCreateView inflates the binding, then
 * onViewCreated puts the version text in the title and connects six rows to actions. The rows open
 * a web page, open an email chooser, copy a phone number to the clipboard, show open-source
 * licenses, or cover the screen with a PdfFragment for a raw resource. Because the binding is
 * lateinit, onCreateView must run before onViewCreated or any click handler reads it.
 */
package media

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import de.weldetia.dsbmobile.R.raw as RawIds
import de.weldetia.dsbmobile.R.string as StringIds
import app.databinding.LinearListBinding
import base.BaseActivity
import app.ui.fragments.BaseFragment
import app.util.Logger
import app.util.VersionInfo
import com.mikepenz.aboutlibraries.LibsBuilder

class SettingsFragment() : BaseFragment() {
  /**
   * Assigned in onCreateView and read by every other member, so it must not be touched before the
   * view exists.
   */
  private lateinit var binding: LinearListBinding

  private fun openWebsite(view: View): Unit {
    // The URL comes from a string resource at click time, and ACTION_VIEW lets the system choose
    // the app that opens it.
    val i = Intent(Intent.ACTION_VIEW, Uri.parse(this.requireContext().getString(StringIds.website_url)))
    view.context.startActivity(i)
  }

  private fun setupClickListeners(): Unit {
    // Each listener sits on a row's root view, so a tap anywhere on the row triggers its action.
    binding.fourthItem.root.setOnClickListener { openFirstSubSettings(it) }
    binding.fifthItem.root.setOnClickListener { openSecondSubSettings(it) }
    binding.firstItem.root.setOnClickListener { showOpenSourceLicenses(it) }
    binding.sixthItem.root.setOnClickListener { openWebsite(it) }
    binding.thirdItem.root.setOnClickListener { copyPhoneNumber(it) }
    binding.secondItem.root.setOnClickListener { sendRequestEmail(it) }
  }

  private fun sendRequestEmail(view: View): Unit {
    // EXTRA_EMAIL expects an array of addresses, so the single contact address is wrapped in one;
    // the subject and body start empty.
    val i = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_EMAIL, arrayOf(this.requireContext().getString(StringIds.contact_email))).putExtra(Intent.EXTRA_SUBJECT, "").putExtra(Intent.EXTRA_TEXT, "").setType("plain/text")
    // The chooser shows the app picker on every tap rather than reusing a remembered default.
    view.context.startActivity(Intent.createChooser(i, "Send request"))
  }

  private fun copyPhoneNumber(view: View): Unit {
    // The nullable cast sends a missing clipboard service to the logging branch instead of
    // throwing.
    val clipBoard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

    if (clipBoard != null) {
      val clip = ClipData.newPlainText("Tel", getString(StringIds.contact_phone))
      clipBoard.setPrimaryClip(clip)
      Toast.makeText(view.context, getText(StringIds.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    } else {
      Logger.debug(TAG, "clipboard was null")
    }
  }

  private fun showOpenSourceLicenses(view: View): Unit {
    // Passing every field of the string resource class lets the licenses screen find library
    // details stored as strings; the icon and version header are hidden.
    LibsBuilder().withActivityTitle(getString(StringIds.licenses_title)).withAboutIconShown(false).withAboutVersionShown(false).withFields(StringIds::class.java.getFields()).start(view.context)
  }

  /**
   * Replaces android.R.id.content, the activity's root content, so the PDF covers this fragment;
   * addToBackStack(null) lets Back bring it back.
   */
  private fun openFirstSubSettings(view: View): Unit {
    (view.context as BaseActivity).supportFragmentManager.beginTransaction().replace(android.R.id.content, PdfFragment.newInstance(RawIds.first_sub_settings)).addToBackStack(null).commit()
  }

  /**
   * Same transaction as the first sub-settings, but with the second raw document.
   */
  private fun openSecondSubSettings(view: View): Unit {
    (view.context as BaseActivity).supportFragmentManager.beginTransaction().replace(android.R.id.content, PdfFragment.newInstance(RawIds.second_sub_settings)).addToBackStack(null).commit()
  }

  /**
   * Gets called when the view has been created
   *
   * @param view the new view
   * @param savedInstanceState this caches information if the view gets destroyed and created again
   */
  public override
      fun onViewCreated
      (view: View, savedInstanceState: Bundle?): Unit
  {
    super.onViewCreated(view, savedInstanceState)
    val versionText = VersionInfo.versionText(view.context)
    binding.titleText.setText(versionText)
    // Listeners are set only after the binding exists, because each handler is reached through it.
    this.setupClickListeners()
  }

  public override
      fun onCreateView
      (
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
      ): View
  {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    binding = LinearListBinding.inflate(inflater, container, false)
    return binding.getRoot()
  }

  companion object {
    private val TAG: String = SettingsFragment::class.java.simpleName
  }
}
