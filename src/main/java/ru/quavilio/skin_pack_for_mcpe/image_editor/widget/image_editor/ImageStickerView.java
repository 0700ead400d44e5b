package ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor;
