package unnamed;

/**
 * The source picker's confirm, (folder id, unused): the picked folder becomes the source, the
 * library shows it, onClick (when given) is told of it, and the picker hides.
 */
public final class PickerConfirm implements BiCallback {
    public final SourcePicker picker;
    public final AccountStore api;
    public final ClickCallback onClick;
    public final LibraryViewModel viewModel;
    public final MutableValue pickerVisible;

    public PickerConfirm(SourcePicker picker, AccountStore api, ClickCallback onClick, LibraryViewModel viewModel,
            MutableValue pickerVisible) {
        this.picker = picker;
        this.api = api;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.pickerVisible = pickerVisible;
    }

    @Override
    public Object invoke(Object folderId, Object unused) {
        String id = folderId != null ? (String) folderId : (String) picker.picked.getValue();
        picker.choose(id);
        for (Folder folder : viewModel.getFolders()) {
            if (folder.id.equals(id)) {
                viewModel.getSelectedFolderState().setValue(folder);
                if (onClick != null) {
                    onClick.invoke(folder, null);
                }
                break;
            }
        }
        pickerVisible.setValue(Boolean.FALSE);
        return ca7.a;
    }
}
