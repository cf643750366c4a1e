/*
 * Collects the first page of a basic profile: names, photo, gender, age, caste, a district, block,
 * gram panchayat and village address chain, hamlet, two Aadhaar photos, Aadhaar number and
 * guardian name. Each listener writes its value straight into the ApplicationForm taken from
 * BasicProfileActivity and resets the widget's background, which removes an error mark that
 * focusToField put there. The address spinners load one after another: picking a district calls
 * loadBlock, a block calls loadGramPanchayat and a gram panchayat calls loadVillage. Each of these
 * observes ApplicationViewModel LiveData and puts a hint row at position 0. Photos go through
 * ImagePicker with one request code per target and come back as file paths in onActivityResult.
 */
package com.up.srlm.view.fragments.basic_profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.lifecycle.ViewModelProvider

import com.github.dhaval2404.imagepicker.ImagePicker
import com.up.srlm.R
import com.up.srlm.model.UpSrlmApplication
import com.up.srlm.model.dagger.PreferencesService
import com.up.srlm.model.database.entity.ApplicationForm
import com.up.srlm.model.database.entity.Block
import com.up.srlm.model.database.entity.District
import com.up.srlm.model.database.entity.GramPanchayat
import com.up.srlm.model.database.entity.Village
import com.up.srlm.utils.AADHAR_BACK_PHOTO
import com.up.srlm.utils.AADHAR_FRONT_PHOTO
import com.up.srlm.utils.AADHAR_NUMBER
import com.up.srlm.utils.AGE
import com.up.srlm.utils.BLOCK
import com.up.srlm.utils.CAST
import com.up.srlm.utils.DISTRICT
import com.up.srlm.utils.FIRST_NAME
import com.up.srlm.utils.GENDER
import com.up.srlm.utils.GRAM_PANCHAYAT
import com.up.srlm.utils.GUARDIAN_NAME
import com.up.srlm.utils.HAMLET
import com.up.srlm.utils.IMAGE_SIZE
import com.up.srlm.utils.LAST_NAME
import com.up.srlm.utils.PROFILE_PHOTO
import com.up.srlm.utils.VILLAGE
import com.up.srlm.utils.setErrorBg
import com.up.srlm.utils.setSpinnerErrorBg
import com.up.srlm.utils.setTransparentBg
import com.up.srlm.view.activity.BasicProfileActivity
import com.up.srlm.view.adapters.CustomArrayAdapter
import com.up.srlm.view.view.SpinnerSelector
import com.up.srlm.view.view.SrlmTextWatcher
import com.up.srlm.viewmodel.ApplicationViewModel
import kotlinx.android.synthetic.main.basic_profile_fragment1.*

import javax.inject.Inject

/**
 * Also serves as the click listener for the photo views, the gender buttons and the age field, so
 * onClick tells them apart by comparing view references.
 */
class BasicProfileFragment1 : BaseFragment(), View.OnClickListener {

    /**
     * Filled by the inject call in onCreateView. onClick reads latitude and longitude from it for
     * every camera capture, so it must be injected before any click can happen.
     */
    @Inject
    lateinit var preferencesService: PreferencesService
    /**
     * Assigned in onViewCreated from the activity's basicProfile. Every listener writes into this
     * object, so it must be set before setListeners runs, and onViewCreated keeps that order.
     */
    private lateinit var form: ApplicationForm

    /**
     * The three request codes must differ so that onActivityResult can tell which image view and
     * which form field a returned photo belongs to.
     */
    private  val profilePhotoCode = 124
    private  val aadharFrontPhotoCode = 125
    private  val aadharBackPhotoCode = 126

    /**
     * Injection runs before inflation, so preferencesService is ready before any view exists.
     * activity!! assumes the fragment is attached when its view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity!!.application as UpSrlmApplication).appComponent.inject(this)
        return inflater.inflate(R.layout.basic_profile_fragment1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This cast throws if the fragment is hosted by any activity other than
        // BasicProfileActivity.
        val activity = this.activity as BasicProfileActivity
        form = activity.basicProfile

        // setListeners also calls loadDistrict, so the district list starts loading on every view
        // creation, whether isUpdate is set or not.
        setListeners()

        // isUpdate decides only whether initValues runs; the listeners are attached in both cases.
        if(activity.isUpdate) {
            initValues()
        }
    }

    /**
     * Text fields store s.toString() on every change, so clearing a field writes an empty string,
     * not null. Spinners store the code and name of the entity in the selected row.
     */
    private fun setListeners() {
        edt_first_name.addTextChangedListener(object : SrlmTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                edt_first_name.setBackgroundResource(R.drawable.edittext_bg)
                form.first_name = s.toString()
            }
        })
        edt_middle_name.addTextChangedListener(object : SrlmTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                edt_middle_name.setBackgroundResource(R.drawable.edittext_bg)
                form.middle_name = s.toString()
            }
        })
        edt_sur_name.addTextChangedListener(object : SrlmTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                edt_sur_name.setBackgroundResource(R.drawable.edittext_bg)
                form.sur_name = s.toString()
            }
        })

        profile_photo.setOnClickListener(this)

        gender_male.setOnClickListener(this)
        gender_female.setOnClickListener(this)
        gender_other.setOnClickListener(this)

        edt_age.setOnClickListener(this)

        spinner_cast.onItemSelectedListener = object : SpinnerSelector() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The raw spinner index is stored, position 0 included, so the saved value depends
                // on the order of entries in the cast spinner.
                form.cast = position
                spinner_cast.setBackgroundResource(R.drawable.spinner_background)
            }
        }

        spinner_district.onItemSelectedListener = object : SpinnerSelector() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if(position!=0) {
                    // selectedItem is a row of the adapter built in loadDistrict. For example,
                    // position 2 is the second real district, because the hint row takes position
                    // 0.
                    val district = parent!!.selectedItem as District
                    form.district_code = district.district_code
                    form.district_name = district.district_name
                    spinner_district.setBackgroundResource(R.drawable.spinner_background)
                    loadBlock(district.district_code)
                }
                // Any district choice, including the hint, empties the village, block and gram
                // panchayat spinners. A new block list arrives later through the observer in loadBlock.
                spinner_village.adapter =null
                spinner_block.adapter =null
                spinner_gp.adapter =null
            }
        }

        spinner_block.onItemSelectedListener = object : SpinnerSelector() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the hint row added in loadBlock; a new list shows it, and the
                // block chosen from an earlier list is cleared with it.
                if(position!=0) {
                    // loadGramPanchayat also reads form.district_code, so the district listener
                    // must already have stored it when a block is chosen.
                    val block = parent!!.selectedItem as Block
                    form.block_code = block.block_code
                    form.block_name = block.block_name
                    spinner_block.setBackgroundResource(R.drawable.spinner_background)
                    loadGramPanchayat(block.block_code)
                } else form.block_code = 0

                // Any block change, the hint included, empties the village spinner. The gram
                // panchayat list is replaced only when the new block returns a non-empty list.
                spinner_village.adapter =null
            }
        }
        spinner_gp.onItemSelectedListener = object : SpinnerSelector() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the hint row added in loadGramPanchayat; as for the block, it
                // clears an earlier choice.
                if(position!=0) {
                    val gram_panchayat = parent!!.selectedItem as GramPanchayat
                    form.gram_panchayat_code = gram_panchayat.gram_panchayat_code
                    form.gram_panchayat_name = gram_panchayat.gram_panchayat_name
                    spinner_gp.setBackgroundResource(R.drawable.spinner_background)
                    // loadVillage reads form.district_code and form.block_code as well, so it
                    // relies on both earlier listeners having stored their codes.
                    loadVillage(gram_panchayat.gram_panchayat_code)
                } else form.gram_panchayat_code = 0
                spinner_village.adapter =null
            }
        }

        spinner_village.onItemSelectedListener = object : SpinnerSelector() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // There is no position check here. The hint row at 0 is itself a Village built
                // from village_hint, so it is read like any other row and its code and name go
                // into the form.
                val village = parent!!.selectedItem as Village
                form.village_code = village.village_code
                form.village_name = village.village_name
                spinner_village.setBackgroundResource(R.drawable.spinner_background)

            }
        }
        edt_hamlet.addTextChangedListener(object : SrlmTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                edt_hamlet.setBackgroundResource(R.drawable.edittext_bg)
                form.hamlet = s.toString()
            }
        })

        // Only the district level is loaded here; every later level is loaded from the spinner
        // listeners above.
        loadDistrict()

        aadhar_front_photo.setOnClickListener(this)
        aadhar_back_photo.setOnClickListener(this)

        edt_aadhar_number.addTextChangedListener(object : SrlmTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                edt_aadhar_number.setBackgroundResource(R.drawable.edittext_bg)
                form.aadhar_number = s.toString()
            }
        })

        edt_guardian_name.addTextChangedListener(object : SrlmTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                edt_guardian_name.setBackgroundResource(R.drawable.edittext_bg)
                form.guardian_name = s.toString()
            }
        })
    }

    /**
     * The observer casts the emitted list to ArrayList and inserts a District built from
     * district_hint at index 0, so real districts start at position 1. The cast throws if the
     * ViewModel emits another List type.
     */
    private fun loadDistrict() {

        // ViewModelProvider(this) scopes the ViewModel to this fragment, so this function and the
        // three other loaders get the same instance.
        val applicationViewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)

        applicationViewModel.getAllDistrict().observe(viewLifecycleOwner) { it ->

            (it as ArrayList<District>).add(0, District(getString(R.string.district_hint)))

            val arrayAdapter = CustomArrayAdapter(
                activity!!,
                android.R.layout.simple_spinner_item,
                objects = it
            )
            spinner_district.adapter = arrayAdapter
        }
    }

    /**
     * Observes with viewLifecycleOwner, so updates stop when the view is destroyed. An empty
     * result sets no adapter. Otherwise a hint row is prepended: a district with 4 blocks gives 5
     * rows, with the blocks at positions 1 to 4.
     */
    private fun loadBlock(district_code: Int) {

        val applicationViewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)

        applicationViewModel.getAllBlock(
            district_code
        ).observe(viewLifecycleOwner) { it ->

            if (it.isNotEmpty()) {
                (it as ArrayList).add(0, Block(getString(R.string.block_hint)))
                val arrayAdapter = CustomArrayAdapter(
                    activity!!,
                    android.R.layout.simple_spinner_item,
                    objects = it
                )

                spinner_block.adapter = arrayAdapter
            }
        }
    }

    /**
     * The lookup takes form.district_code together with the block code. As with blocks, an empty
     * result leaves the spinner's adapter as it was.
     */
    private fun loadGramPanchayat(block_code: Int) {

        val applicationViewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)

        applicationViewModel.getAllGramPanchayat(
            form.district_code,block_code
        ).observe(viewLifecycleOwner) { it ->
            if(it.isNotEmpty()) {
                (it as ArrayList).add(0, GramPanchayat(getString(R.string.gp_hint)))
                val arrayAdapter = CustomArrayAdapter(
                    activity!!,
                    android.R.layout.simple_spinner_item,
                    objects = it
                )

                spinner_gp.adapter = arrayAdapter
            }
        }
    }

    /**
     * The lookup needs all three codes. The first two come from form, so a district and a block
     * must have been chosen first. An empty result sets no new adapter.
     */
    private fun loadVillage(gram_panchayat_code: Int) {

        val applicationViewModel = ViewModelProvider(this).get(ApplicationViewModel::class.java)

        applicationViewModel.getAllVillage(
            form.district_code,
            form.block_code,
            gram_panchayat_code
            ).observe(viewLifecycleOwner) { it ->

            if(it.isNotEmpty()) {
                (it as ArrayList).add(0, Village(getString(R.string.village_hint)))
                val arrayAdapter = CustomArrayAdapter(
                    activity!!,
                    android.R.layout.simple_spinner_item,
                    objects = it
                )
                spinner_village.adapter = arrayAdapter
            }
        }
    }

    /**
     * Views are compared by reference with the synthetic view properties, and a view that matches
     * none does nothing. The three photo branches open the camera only, with location from
     * preferencesService, crop the image, save it under getImagePath() and compress it with
     * IMAGE_SIZE; only the request code differs.
     */
    override fun onClick(v: View) {

        if(v== profile_photo){
            ImagePicker.with(this)
                .cameraOnly(true,preferencesService.latitude,preferencesService.longitude)
                .crop()
                .saveDir(getImagePath())
                .compress(IMAGE_SIZE)
                .start(profilePhotoCode)

        } else if(v==gender_male) {

            // Each gender button clears the error background on the group and stores a code: 1 for
            // male, 2 for female, 3 for other.
            setTransparentBg(rg_gender)
            form.gender = 1

        } else if(v== gender_female)  {

            setTransparentBg(rg_gender)
            form.gender = 2

        } else if(v== gender_other)  {

            setTransparentBg(rg_gender)
            form.gender = 3

        } else if(v==edt_age) {

            // The chosen number does not come back here; it arrives later through
            // onNumberSelected.
            showAgePicker(R.string.select_age,edt_age)

        }else if(v== aadhar_front_photo){

            ImagePicker.with(this)
                .cameraOnly(true,preferencesService.latitude,preferencesService.longitude)
                .crop()
                .saveDir(getImagePath())
                .compress(IMAGE_SIZE)
                .start(aadharFrontPhotoCode)

        } else if (v== aadhar_back_photo) {

            ImagePicker.with(this)
                .cameraOnly(true,preferencesService.latitude,preferencesService.longitude)
                .crop()
                .saveDir(getImagePath())
                .compress(IMAGE_SIZE)
                .start(aadharBackPhotoCode)
        }
    }
    /**
     * Only edt_age is handled, so a call with any other view changes nothing. The age is stored as
     * text: choosing 25 stores "25" in form.age and shows the same text in the field.
     */
    override fun onNumberSelected(numberValue: Int, view: View) {
        if(view==edt_age) {
            edt_age.setBackgroundResource(R.drawable.edittext_bg)
            form.age = numberValue.toString()
            edt_age.text = numberValue.toString()
        }
    }

    /**
     * A cancelled result or null data is ignored, and so is a null file path; the earlier photo
     * and path then stay in place. On success the path is saved, the image is shown, and
     * photo_border replaces any error background that focusToField set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == profilePhotoCode) {

                val filePath = ImagePicker.getFilePath(data)
                if (filePath != null) {
                    form.profile_photo = filePath
                    profile_photo.setImageURI(Uri.parse(filePath))
                    profile_photo.setBackgroundResource(R.drawable.photo_border)
                }

            } else if (requestCode == aadharFrontPhotoCode) {

                val filePath = ImagePicker.getFilePath(data)
                if (filePath != null) {
                    form.aadhar_front_photo = filePath
                    aadhar_front_photo.setImageURI(Uri.parse(filePath))
                    aadhar_front_photo.setBackgroundResource(R.drawable.photo_border)
                }
            } else if (requestCode == aadharBackPhotoCode) {

                val filePath = ImagePicker.getFilePath(data)
                if (filePath != null) {
                    form.aadhar_back_photo = filePath
                    aadhar_back_photo.setImageURI(Uri.parse(filePath))
                    aadhar_back_photo.setBackgroundResource(R.drawable.photo_border)
                }
            }
        }

        // super is called for every result, whether or not this method handled it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Takes one of the field constants, focuses that widget, scrolls scrollViewMain to the top of
     * the widget's label and gives the widget an error background; an unknown id does nothing. The
     * mark stays until the widget's own listener resets the background. The LAST_NAME case acts on
     * the middle-name widgets.
     */
    fun focusToField(controlId: Int) {
        when (controlId) {
            FIRST_NAME -> {

                edt_first_name.requestFocus()
                scrollViewMain.scrollTo(0, tv_first_name.top)
                setErrorBg(edt_first_name)

            }
            LAST_NAME -> {

                edt_middle_name.requestFocus()
                scrollViewMain.scrollTo(0, tv_middle_name.top)
                setErrorBg(edt_middle_name)

            }
            PROFILE_PHOTO -> {

                profile_photo.requestFocus()
                scrollViewMain.scrollTo(0, tv_profile_photo.top)
                setErrorBg(profile_photo)

            }
            GENDER -> {

                rg_gender.requestFocus()
                scrollViewMain.scrollTo(0, tv_gender.top)
                setErrorBg(rg_gender)

            }
            AGE -> {

                edt_age.requestFocus()
                scrollViewMain.scrollTo(0, tv_age.top)
                setErrorBg(edt_age)

            }
            CAST -> {

                spinner_cast.requestFocus()
                scrollViewMain.scrollTo(0, tv_cast.top)
                setSpinnerErrorBg(spinner_cast)

            }

            // Spinners are marked with setSpinnerErrorBg and reset to spinner_background by their
            // selection listeners. Text fields and photos use setErrorBg instead.
            DISTRICT -> {

                spinner_district.requestFocus()
                scrollViewMain.scrollTo(0, tv_district.top)
                setSpinnerErrorBg(spinner_district)

            }
            BLOCK -> {

                spinner_block.requestFocus()
                scrollViewMain.scrollTo(0, tv_block.top)
                setSpinnerErrorBg(spinner_block)

            }
            GRAM_PANCHAYAT -> {

                spinner_gp.requestFocus()
                scrollViewMain.scrollTo(0, tv_gp.top)
                setSpinnerErrorBg(spinner_gp)

            }VILLAGE -> {

                spinner_village.requestFocus()
                scrollViewMain.scrollTo(0, tv_village.top)
                setSpinnerErrorBg(spinner_village)

            }
            HAMLET -> {

                edt_hamlet.requestFocus()
                scrollViewMain.scrollTo(0, tv_hamlet.top)
                setErrorBg(edt_hamlet)

            }
            AADHAR_FRONT_PHOTO -> {
                aadhar_front_photo.requestFocus()
                scrollViewMain.scrollTo(0, tv_aadhar_front.top)
                setErrorBg(aadhar_front_photo)

            }
            AADHAR_BACK_PHOTO -> {
                aadhar_back_photo.requestFocus()
                scrollViewMain.scrollTo(0, tv_aadhar_back.top)
                setErrorBg(aadhar_back_photo)

            }
            AADHAR_NUMBER -> {
                edt_aadhar_number.requestFocus()
                scrollViewMain.scrollTo(0, tv_aadhar_number.top)
                setErrorBg(edt_aadhar_number)

            }
            GUARDIAN_NAME -> {
                edt_guardian_name.requestFocus()
                scrollViewMain.scrollTo(0, tv_guardian_name.top)
                setErrorBg(edt_guardian_name)

            }
        }
    }

    private fun initValues() {

    }
}
